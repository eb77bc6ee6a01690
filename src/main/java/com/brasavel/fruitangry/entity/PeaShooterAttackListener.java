/*
 * Animation listener that makes frame 3 of a pea shooter's attack loop deal the shooter's damage
 * to its target. When the target's health drops below 1, it ends the attack, shows tile 1, removes
 * the target from the shooter's attackers and clears the target so the shooter can pick another.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

class PeaShooterAttackListener implements IAnimationListener {

	public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
	}

	public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
		if (pNewFrameIndex == 3) {
			shooter.target.takeDamage(shooter.damage);
			if (shooter.target.health < 1) {
				shooter.attacking = false;
				shooter.stopAnimation();
				shooter.setCurrentTileIndex(1);
				shooter.attackers.remove(shooter.target);
				shooter.target = null;
			}
		}
	}

	public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {

	}

	public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {

	}

	PeaShooterAttackListener(PeaShooter pPeaShooter) {
		shooter = pPeaShooter;
	}

	final PeaShooter shooter;
}
