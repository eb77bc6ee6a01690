/*
 * Runnable that strips a pea hitbox of its modifiers and update handlers and then detaches it from
 * its parent.
 */
package com.brasavel.fruitangry.entity;

class HitboxRemover implements Runnable {

	@Override
	public void run() {
		hitbox.clearEntityModifiers();
		hitbox.clearUpdateHandlers();
		hitbox.detachSelf();
	}

	HitboxRemover(PeaHitbox pHitbox) {
		hitbox = pHitbox;
	}
	final PeaHitbox hitbox;
}
