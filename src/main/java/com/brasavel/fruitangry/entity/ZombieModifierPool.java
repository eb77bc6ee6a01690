/*
 * Per-zombie pool of walk modifiers. Each allocated item is a ZombieMoveModifier with zero values
 * that stays registered after finishing, so the zombie can reset and reuse it. The obtain hook
 * does nothing, so the path must be set by reset.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.adt.pool.GenericPool;

class ZombieModifierPool extends GenericPool<MoveModifier> {

	protected MoveModifier createModifier() {
		MoveModifier moveModifier = new ZombieMoveModifier(this, 0, 0, 0, 0, 0);
		moveModifier.setAutoUnregisterWhenFinished(false);
		return moveModifier;
	}

	protected void recycleModifier(MoveModifier pMoveModifier) {
	}

	@Override
	protected MoveModifier onAllocatePoolItem() {
		return createModifier();
	}

	ZombieModifierPool(Zombie pZombie) {
		zombie = pZombie;
	}

	@Override
	protected void onHandleObtainItem(MoveModifier pItem) {
		recycleModifier(pItem);
	}

	final Zombie zombie;
}
