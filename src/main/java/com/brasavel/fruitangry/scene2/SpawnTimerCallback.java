/*
 * Fires on the spawn timer, places a number of enemies in random lanes and speeds up later spawns.
 * Each spawn counts down the remaining totals and moves the progress bar and its cap left by
 * progressStep.
 */
package com.brasavel.fruitangry.scene2;

import com.brasavel.fruitangry.entity.Zombie;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class SpawnTimerCallback implements ITimerCallback{

    final  GameScene scene;
	SpawnTimerCallback(GameScene scene){
		this.scene = scene;
	}
	
	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
	
		// Integer division: with 10 in total, 10 left gives 1 + 0 = 1 and 3 left gives 3 + 0 = 3.
		// With 20 in total, 5 left gives 4 + 2 = 6.
		int spawnCount = (int) ((scene.totalWaveZombies / scene.remainingZombies) + (scene.totalWaveZombies - 10) /scene.remainingZombies);
		
		for(int i=0; i<spawnCount; i++)
		{
                    int row = scene.random.nextInt(5);
			if(scene.remainingZombies>1)
			{				
				int zombieType = 0;
				
				// Draws type indices below typeCount until one still has enemies left.
				do
				{
					zombieType = scene.random.nextInt(scene.typeCount);
                                    if(scene.remainingPerType[zombieType]>0) break;
				}while(true);
				
				// On the wave's first spawn it plays the alarm and sets the interval to 20 s.
				if(scene.remainingZombies == scene.totalWaveZombies)
				{
					scene.resources.soundManager.playSound("awooga.ogg");
					scene.spawnTimer.setTimerSeconds(20f);
				}
				//The first spawns are always of the first type
				if(scene.remainingZombies >= (scene.totalWaveZombies-2)) zombieType=Zombie.TYPE_NORMAL;
				scene.remainingZombies--;
				scene.remainingPerType[zombieType]--;
				scene.progressBar.setWidth(scene.progressBar.getWidth() - scene.progressStep);
				scene.progressCap.setX(scene.progressCap.getX() - scene.progressStep);
				// Spawns at x 1020; for row 2 the y is 2 * 112 + 50 - 20 = 254.
				Zombie zombie = new Zombie(1020,(row*scene.cellHeight+scene.gridOffsetY-20), row, scene, zombieType);
				scene.attachChild(zombie);
				scene.lanes[row].add(zombie);
				// After the first spawn the interval runs 19, 18, 17, 16 and 15 s, then the step
				// halves to 0.5, giving 14.5, 14 and so on. It stops shrinking once the interval
				// is at or below 1 s.
				if(scene.spawnTimer.getTimerSeconds()==15f)
					scene.spawnIntervalStep -= scene.spawnIntervalStep/2;
				if(scene.spawnTimer.getTimerSeconds()>1f)
					scene.spawnTimer.setTimerSeconds(scene.spawnTimer.getTimerSeconds() - scene.spawnIntervalStep);
			}else{
				scene.spawnTimer.setAutoReset(false);
			}
		}
	}

}
