/*
 * Handles the firing side of a Shooter's attack animation. A projectile is spawned when the
 * animation reaches frame 5, but only while the shooter still has a target. When the attack
 * animation ends, the shooter returns to its forward idle animation.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.entity.sprite.AnimatedSprite;

class ShootListener implements AnimatedSprite.IAnimationListener {

    final Shooter shooter;

    ShootListener(Shooter shooter) {
        this.shooter = shooter;
    }

    @Override
    public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
    }

    @Override
    public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
        if (pNewFrameIndex == 5) {
            // The target may have been cleared since the attack began, for example by a projectile
            // kill, and then no projectile is fired.
            if (shooter.target != null) {
                shooter.spawnBall();
            }
        }
    }

    @Override
    public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
    }

    @Override
    public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
        // Passing false restarts the idle cycle with the forward frames.
        shooter.animateDirection(false);
    }
}
