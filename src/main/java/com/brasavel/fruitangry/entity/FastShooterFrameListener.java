/*
 * Listens to the fast shooter's fire animation. It launches one projectile on frame index 5 and,
 * once the animation ends, puts the shooter back into forward idle frames.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

class FastShooterFrameListener implements IAnimationListener {
    final FastShooter owner;

    @Override
    public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
        owner.animateFrames(false);
    }

    @Override
    public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
        // Because of the target check, a shot already in progress when the target died launches
        // nothing.
        if(pNewFrameIndex == 5 && owner.target != null)
            owner.spawnSprite();
    }

    @Override
    public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
    }

    @Override
    public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
    }

    FastShooterFrameListener(FastShooter pShooter) {
        super();
        owner = pShooter;
    }
}
