/*
 * Each time the two-second fire timer elapses, restarts the owner's fire animation if it still has
 * a target; with no target it does nothing.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class FastShooterFireTimer implements ITimerCallback {
    final FastShooter owner;

    @Override
    public void onTimePassed(TimerHandler pTimerHandler) {
        if(owner.target != null)
            owner.startAttack(owner.target);
    }

    FastShooterFireTimer(FastShooter pShooter) {
        super();
        owner = pShooter;
    }
}
