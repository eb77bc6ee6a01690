package com.brasavel.fruitangry.entity;

class ProjectileRemover implements Runnable {
	final ProjectileSprite projectile;

	ProjectileRemover(ProjectileSprite p_owner) {
		this.projectile = p_owner;
	}

	@Override
	public void run() {
		// Cleanup
		this.projectile.clearEntityModifiers();
		this.projectile.clearUpdateHandlers();
		this.projectile.detachSelf();
	}
}
