/*
 * Counts down a zombie's flash ticks. On the tick that brings flashFrames to exactly zero while
 * the zombie still lives, it restores white color and normal speed, removes walkModifier, calls
 * resumeWalk and stops the timer repeating. Example: with flashFrames at 3, the third tick
 * restores the zombie.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class FruitResetTimerCallback implements ITimerCallback {
    final Zombie owner;

    FruitResetTimerCallback(Zombie zombie) {
        super();
        owner = zombie;
    }

    @Override
    public void onTimePassed(TimerHandler pTimerHandler) {
        owner.flashFrames--;
        if(owner.flashFrames == 0 && owner.health > 0) {
            owner.setColor(1F, 1F, 1F);
            owner.unregisterEntityModifier(owner.walkModifier);
            owner.setSpeedScale(1.0F);
            owner.resumeWalk();
            owner.flashTimer.setAutoReset(false);
        }
    }
}
