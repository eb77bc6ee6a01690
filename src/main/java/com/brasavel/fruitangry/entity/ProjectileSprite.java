/*
 * Projectile that tests every zombie in its owner's row for collision on each frame. On a hit it
 * deals the owner's damage, clears the owner's target if that zombie died, hides itself and queues
 * its removal.
 */
package com.brasavel.fruitangry.entity;

import com.brasavel.fruitangry.scene.ResourceManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ProjectileSprite extends Sprite {
	final ShooterZombie owner;

	ProjectileSprite(ShooterZombie pOwner, float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.owner = pOwner;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		for (int j = 0; j < this.owner.gameScene.lanes[this.owner.row].size(); j++) {
			Zombie testZombie = (Zombie) this.owner.gameScene.lanes[this.owner.row].get(j);
			// The visibility check stops a projectile already hidden by a hit from dealing damage
			// again before its queued removal runs.
			if (testZombie != null && collidesWith(testZombie) && isVisible()) {
				// Deal damage to the hit zombie
				testZombie.takeDamage(this.owner.damage);

				// Stop shooting if the zombie died from the hit
				if (testZombie.health < 1) {
					this.owner.stopAnimation();
					this.owner.setCurrentTileIndex(3);
					// Removes the owner's current target, which may differ from the zombie just
					// hit.
					this.owner.attackers.remove(this.owner.getTarget());
					this.owner.target = null;
				}

				// Hide the projectile
				setVisible(false);

				// Do removal on update thread
				ResourceManager.getInstance().engine
						.runOnUpdateThread(new ProjectileRemover(this));
			}
		}

		super.onManagedUpdate(pSecondsElapsed);
	}

}
