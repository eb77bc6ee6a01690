package com.brasavel.fruitangry.resources;

import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener
{
  final SoundManager manager;
  private final String soundName;
  private final int soundId;

  SoundLoadListener(SoundManager soundManager, String soundName, int soundId)
  {
    this.manager = soundManager;
    this.soundName = soundName;
    this.soundId = soundId;
  }

  @Override
  public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
  {
    this.manager.soundIds.put(this.soundName, Integer.valueOf(this.soundId));
    soundPool.play(this.soundId, 1.0F, 1.0F, 1, 0, 1.0F);
  }
}
