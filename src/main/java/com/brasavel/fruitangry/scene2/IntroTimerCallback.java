/*
 * Shrinks the intro text by one scale step each time the 0.5 s intro timer fires, and resets the
 * timer while the scale is above 1. At exactly 1 it hides the text, re-arms an existing spawn
 * timer at 25 s and starts the wave.
 */
package com.brasavel.fruitangry.scene2;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class IntroTimerCallback implements ITimerCallback{

    final  GameScene scene;
	IntroTimerCallback(GameScene scene){
		this.scene = scene;
	}
	
	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		scene.levelIntroText.setScale(scene.levelIntroText.getScaleX() - 1);
		// Scales 5, 4, 3 and 2 are whole numbers, so subtracting 1 lands on exactly 1 after four
		// firings.
		if(scene.levelIntroText.getScaleX() ==1){
			scene.levelIntroText.setVisible(false);
			if(scene.spawnTimer!=null){
				scene.spawnTimer.setTimerSeconds(25f);
				scene.spawnTimer.setAutoReset(true);
			}
			scene.startWave();
		}else{
			scene.introTimer.reset();
		}
	}

}
