/*
 * Repeating timer callback that shows a sunflower's sun again and clears its collected flag so it
 * can pay out once more. It also restarts the jump arc and the hide timer, so each appearance
 * plays the same arc and lasts the same time.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.JumpModifier;

class SunflowerShowCallback implements ITimerCallback {

	public void onTimePassed(TimerHandler pTimerHandler) {
		sunflower.sun.setVisible(true);
		sunflower.sun.collected = false;
		jumpModifier.reset();
		jumpTimer.reset();
	}

	SunflowerShowCallback(Sunflower pSunflower, JumpModifier pJumpModifier, TimerHandler pTimer) {
		sunflower = pSunflower;
		jumpModifier = pJumpModifier;
		jumpTimer = pTimer;
	}

	final Sunflower sunflower;
	private final JumpModifier jumpModifier;
	private final TimerHandler jumpTimer;
}
