/*
 * Walk-animation listener that moves and tilts a zombie's hat on each frame change so it follows
 * the head. It reaches the zombie through the walk listener that created it, and once hatHealth is
 * 0 or less it leaves the hat alone.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

class ZombieHatAnimationListener implements IAnimationListener {

	public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
	}

	// Keeps the hat placed on the head through the walk cycle.
	public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
		// Cases 0 to 13 match the 14 walk frames; any other index leaves the hat as it is.
		if (this.owner.zombie.hatHealth > 0)
			switch (pNewFrameIndex) {
			// Both hat types get the same offsets here, so a bucket created at x 25 moves to 28.5
			// on the first frame change.
			case 0:
				owner.zombie.hatSprite.setPosition(28.5f, -25.5f);
				owner.zombie.hatSprite.setRotation(0f);
				break;
			case 1:
				owner.zombie.hatSprite.setPosition(28.5f, -25.5f);
				owner.zombie.hatSprite.setRotation(4f);
				break;
			case 2:
				owner.zombie.hatSprite.setPosition(28.5f, -25.5f);
				owner.zombie.hatSprite.setRotation(8f);
				break;
			// Frames 3 to 5 pull the hat left and tilt it back, reaching -30 degrees at frame 5.
			case 3:
				owner.zombie.hatSprite.setPosition(24.5f, -24.5f);
				owner.zombie.hatSprite.setRotation(-8f);
				break;
			case 4:
				owner.zombie.hatSprite.setPosition(25.5f, -25.5f);
				owner.zombie.hatSprite.setRotation(-15f);
				break;
			case 5:
				owner.zombie.hatSprite.setPosition(26.5f, -25.5f);
				owner.zombie.hatSprite.setRotation(-30f);
				break;
			// Frame 6 returns to the upright pose before the second half of the stride.
			case 6:
				owner.zombie.hatSprite.setPosition(28.5f, -25.5f);
				owner.zombie.hatSprite.setRotation(0f);
				break;
			case 7:
				owner.zombie.hatSprite.setPosition(28.5f, -25.5f);
				owner.zombie.hatSprite.setRotation(8f);
				break;
			case 8:
				owner.zombie.hatSprite.setPosition(28.5f, -25.5f);
				owner.zombie.hatSprite.setRotation(4f);
				break;
			// Frames 9 to 12 repeat the forward and back tilt with slightly different offsets.
			case 9:
				owner.zombie.hatSprite.setPosition(27.5f, -24.5f);
				owner.zombie.hatSprite.setRotation(8f);
				break;
			case 10:
				owner.zombie.hatSprite.setPosition(27.5f, -24.5f);
				owner.zombie.hatSprite.setRotation(-8f);
				break;
			case 11:
				owner.zombie.hatSprite.setPosition(26.5f, -25.5f);
				owner.zombie.hatSprite.setRotation(-30f);
				break;
			case 12:
				owner.zombie.hatSprite.setPosition(26.5f, -25.5f);
				owner.zombie.hatSprite.setRotation(-8f);
				break;
			// Frame 13 ends upright at the frame 0 pose, so looping back causes no jump.
			case 13:
				owner.zombie.hatSprite.setPosition(28.5f, -25.5f);
				owner.zombie.hatSprite.setRotation(0f);
				break;
			}
	}

	public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
	}

	public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
	}

	ZombieHatAnimationListener(ZombieWalkListener pZombieWalkListener) {
		owner = pZombieWalkListener;
	}

	final ZombieWalkListener owner;
}
