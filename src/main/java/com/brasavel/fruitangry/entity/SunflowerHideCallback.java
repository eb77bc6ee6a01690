/*
 * One-shot timer callback that hides a sunflower's sun when its display time runs out, whether or
 * not it was collected.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class SunflowerHideCallback implements ITimerCallback {

	public void onTimePassed(TimerHandler pTimerHandler) {
		sunflower.sun.setVisible(false);
	}

	SunflowerHideCallback(Sunflower pSunflower) {
		sunflower = pSunflower;
	}
	final Sunflower sunflower;
	
	
}
