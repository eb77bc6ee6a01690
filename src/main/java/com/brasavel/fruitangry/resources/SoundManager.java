/*
 * Plays short sound effects from the sfx/ assets through one SoundPool, loading each file on its
 * first request and caching its sample id by file name. A first request only starts the load; when
 * loading completes, SoundLoadListener caches the id and plays the sound, so later requests play
 * straight from the cache.
 */
package com.brasavel.fruitangry.resources;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.brasavel.fruitangry.MainGame;

import java.io.IOException;
import java.util.HashMap;

import org.andengine.util.debug.Debug;

public class SoundManager
{
  AssetManager assets;
  public final String basePath = "sfx/";
  public HashMap soundIds = new HashMap();
  public HashMap pendingLoads = new HashMap();
  public SoundPool soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

  public SoundManager(MainGame game)
  {
    this.assets = game.getAssets();
    this.soundOn = true;
    this.effectsOn = true;
  }

  public boolean effectsOn = true;
  public boolean soundOn = true;

  public void playSound(String soundName)
  {
    // The else pairs with the containsKey check, so when effects are off nothing is played or
    // loaded.
    if (this.effectsOn)
      if (this.soundIds.containsKey(soundName))
        this.soundPool.play(((Integer)this.soundIds.get(soundName)).intValue(), 1.0F, 1.0F, 1, 0, 1.0F);
    else
      try
      {
        AssetFileDescriptor descriptor = this.assets.openFd("sfx/" + soundName);
        int soundId = this.soundPool.load(descriptor, 1);
        descriptor.close();
        this.pendingLoads.put(Integer.valueOf(soundId), soundName);
        this.soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        return;
      }
    catch (IOException e)
    {
      Debug.e(e);
    }
  }
}
