/*
 * Supplies MoveModifier instances for a Shooter's projectiles through AndEngine's GenericPool. A
 * new item is built by createModifier as a PooledMove with zero duration and zero positions. Each
 * obtained item then passes through prepareModifier, which does nothing, so the caller must reset
 * it with real values before use.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.adt.pool.GenericPool;

class ModifierPool extends GenericPool<MoveModifier> {
final Shooter shooter;
	
	ModifierPool(Shooter shooter){
		this.shooter = shooter;
	}
	
    protected MoveModifier createModifier() {
        final MoveModifier moveModifier = new PooledMove(this, 0, 0, 0, 0, 0);
        // Auto-unregister takes the modifier off the projectile as soon as its move ends.
        moveModifier.setAutoUnregisterWhenFinished(true);
        return moveModifier;
    }

    protected void prepareModifier(MoveModifier moveModifier) {
    }

    @Override
    protected MoveModifier onAllocatePoolItem() {
        return this.createModifier();
    }

    @Override
    protected void onHandleObtainItem(MoveModifier pItem) {
        this.prepareModifier(pItem);
    }
}
