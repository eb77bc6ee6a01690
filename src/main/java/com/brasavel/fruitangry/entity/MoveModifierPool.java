/*
 * Pool of move modifiers for a ShooterZombie's projectiles. New items start with zero duration and
 * positions, so each must be reset before use, as ShooterZombie.resetMove does.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.adt.pool.GenericPool;

class MoveModifierPool extends GenericPool<MoveModifier> {
	final ShooterZombie zombie;

	MoveModifierPool(final ShooterZombie pOwner) {
		this.zombie = pOwner;
	}

	protected MoveModifier createModifier() {
		final MoveModifier moveModifier = new PoolMoveModifier(
				MoveModifierPool.this, 0, 0, 0, 0, 0);
		// A finished modifier unregisters itself from its projectile without extra cleanup.
		moveModifier.setAutoUnregisterWhenFinished(true);
		return moveModifier;
	}

	protected void recycleModifier(final MoveModifier moveModifier) {
	}

	@Override
	protected MoveModifier onAllocatePoolItem() {
		return createModifier();
	}

	@Override
	protected void onHandleObtainItem(MoveModifier pItem) {
		recycleModifier(pItem);
	}
}
