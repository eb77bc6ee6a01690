/*
 * Keeps a shooter's idle animation swinging back and forth. Each time one pass of frames finishes,
 * it asks the Shooter to play the opposite direction, and that call installs a new listener with
 * the flipped flag.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.entity.sprite.AnimatedSprite;

class DirectionListener implements AnimatedSprite.IAnimationListener {

    final Shooter shooter;
    /**
     * True while the pass this listener watches runs in reverse, so the next pass runs forward.
     */
    private final boolean reverse;

    DirectionListener(Shooter shooter, boolean reverse) {
        this.shooter = shooter;
        this.reverse = reverse;
    }

    @Override
    public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
    }

    @Override
    public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
    }

    @Override
    public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
    }

    @Override
    public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
        shooter.animateDirection(!reverse);
    }
}
