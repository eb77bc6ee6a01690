package com.brasavel.fruitangry.entity;

class ProjectileRemover implements Runnable {
	final ProjectileSprite projectile;

	ProjectileRemover(ProjectileSprite p_owner) {
		this.projectile = p_owner;
	}

	@Override
	public void run() {
		// Cleanup
		this.projectile.owner.projectileSprite.clearEntityModifiers();
		this.projectile.owner.projectileSprite.clearUpdateHandlers();
		this.projectile.owner.projectileSprite.detachSelf();
	}
}
