/*
 * Pool of move modifiers for a heavy zombie's shots. Each new item is a PeaMoveModifier with zero
 * duration and positions that unregisters itself when done, and obtaining an item runs an empty
 * recycle hook, so the path must be set with reset before use.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.adt.pool.GenericPool;

class PeaModifierPool extends GenericPool<MoveModifier> {

	protected MoveModifier createMoveModifier() {
		MoveModifier moveModifier = new PeaMoveModifier(this, 0, 0, 0, 0, 0);
		moveModifier.setAutoUnregisterWhenFinished(true);
		return moveModifier;
	}

	protected void recycleModifier(MoveModifier pMoveModifier) {
	}

	@Override
	protected MoveModifier onAllocatePoolItem() {
		return createMoveModifier();
	}
	
	@Override
	protected void onHandleObtainItem(MoveModifier pItem) {
		recycleModifier(pItem);
	}
	
	PeaModifierPool(HeavyZombie pZombie) {
		owner = pZombie;
	}

	final HeavyZombie owner;
	
}
