/*
 * Removes a projectile on the update thread, clearing its modifiers and update handlers before
 * detaching it from the scene.
 */
package com.brasavel.fruitangry.entity;

class ProjectileRemover implements Runnable {
	final ProjectileSprite projectile;

	ProjectileRemover(ProjectileSprite pProjectile) {
		this.projectile = pProjectile;
	}

	@Override
	public void run() {
		// Cleanup
		this.projectile.clearEntityModifiers();
		this.projectile.clearUpdateHandlers();
		this.projectile.detachSelf();
	}
}
