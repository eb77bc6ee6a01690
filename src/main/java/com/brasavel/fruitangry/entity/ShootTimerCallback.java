/*
 * Timer callback that calls startAttack on its owner with the owner's current target each time it
 * fires, and does nothing when there is no target.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class ShootTimerCallback implements ITimerCallback {
	final Shooter owner;

	ShootTimerCallback(Shooter shooter) {
		this.owner = shooter;
	}

	@Override
	public void onTimePassed(final TimerHandler pTimerHandler) {
		if (this.owner.target != null) {
			this.owner.startAttack(this.owner.target);
		}
	}
}
