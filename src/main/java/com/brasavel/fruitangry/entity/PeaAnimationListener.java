/*
 * Animation listener for a heavy zombie that calls its shoot method when the animation reaches
 * frame 3; the start, loop and finish events are ignored.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

class PeaAnimationListener implements IAnimationListener {

	public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
	}

	public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
		// The test runs on every frame change, so a looping animation shoots once per pass through
		// frame 3.
		if (pNewFrameIndex == 3) {
			owner.shoot();
		}
	}

	public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
	}

	public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
	}

	PeaAnimationListener(HeavyZombie pZombie) {
		owner = pZombie;
	}
	final HeavyZombie owner;
}
