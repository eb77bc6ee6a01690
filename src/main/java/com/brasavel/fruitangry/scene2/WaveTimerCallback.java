/*
 * Each firing of the 10 s wave timer makes the scene's sky sun visible, marks it uncollected and
 * slides it over 3 s. The slide goes straight down from y 0 to the position chosen in setupSkySun.
 */
package com.brasavel.fruitangry.scene2;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveModifier;

class WaveTimerCallback implements ITimerCallback{

    final  GameScene scene;
    /**
     * Captured when the timer is created; a sun created later at new coordinates is still moved
     * along this column.
     */
    private final float laneX;
    private final float targetY;

	WaveTimerCallback(GameScene scene,float x, float y){
		this.scene = scene;
		this.laneX = x;
		this.targetY = y;
	}
	
	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
        scene.skySun.setVisible(true);		
		scene.skySun.collected = false;
		scene.skySun.registerEntityModifier(new MoveModifier(3f, laneX, laneX, 0, targetY));
	}

}
