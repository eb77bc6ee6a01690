/*
 * Animation listener for ShooterZombie that fires a shot whenever the attack animation changes to
 * frame index 3, tying the projectile spawn to that frame; its other callbacks do nothing.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

class ShootAnimationListener implements IAnimationListener {
	final ShooterZombie zombie;

	ShootAnimationListener(ShooterZombie shooterZombie) {
		this.zombie = shooterZombie;
	}

	@Override
	public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
		// No-op
	}

	@Override
	public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
			int pOldFrameIndex, int pNewFrameIndex) {
		// Only this frame triggers shoot, so one projectile is fired per pass through the frames.
		if (pNewFrameIndex == 3) {
			this.zombie.shoot();
		}
	}

	@Override
	public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
			int pRemainingLoopCount, int pInitialLoopCount) {
		// No-op
	}

	@Override
	public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
			int pInitialLoopCount) {
		// No-op
	}
}
