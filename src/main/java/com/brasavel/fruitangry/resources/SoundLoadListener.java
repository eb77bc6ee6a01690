/*
 * Completes a load that SoundManager started: it caches the sample id under its file name and
 * plays the sample once.
 */
package com.brasavel.fruitangry.resources;

import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener
{
  final SoundManager manager;

  SoundLoadListener(SoundManager soundManager)
  {
    this.manager = soundManager;
  }

  @Override
  public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
  {
    String name = (String)this.manager.pendingLoads.remove(Integer.valueOf(sampleId));
    // Only status 0 caches the id; a failed load is still removed from pendingLoads, so a later
    // request for that name loads it again.
    if (status == 0)
    {
      this.manager.soundIds.put(name, Integer.valueOf(sampleId));
      soundPool.play(sampleId, 1.0F, 1.0F, 1, 0, 1.0F);
    }
  }
}
