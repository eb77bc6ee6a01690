/*
 * Listens to the idle animation and flips direction when a pass ends, so frames run 0 to 6, then 6
 * to 0, then forward again. The chain stops once another animation with a different listener
 * replaces it.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

class FastShooterToggleListener implements IAnimationListener {
    final FastShooter owner;
    /**
     * The direction of the pass this listener watches; finishing that pass starts the opposite
     * direction.
     */
    private final boolean reversed;

    @Override
    public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
        owner.animateFrames(!reversed);
    }

    @Override
    public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
    }

    @Override
    public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
    }

    @Override
    public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
    }

    FastShooterToggleListener(FastShooter pShooter, boolean pReverse) {
        super();
        owner = pShooter;
        reversed = pReverse;
    }
}
