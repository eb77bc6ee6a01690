package com.brasavel.fruitangry.entity;

class HitboxRemover implements Runnable {

	@Override
	public void run() {
		hitbox.pea.projectileSprite.clearEntityModifiers();
		hitbox.pea.projectileSprite.clearUpdateHandlers();
		hitbox.pea.projectileSprite.detachSelf();
	}

	HitboxRemover(PeaHitbox pHitbox) {
		hitbox = pHitbox;
	}
	final PeaHitbox hitbox;
}
