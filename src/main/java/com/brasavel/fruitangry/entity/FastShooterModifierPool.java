/*
 * Pools move modifiers for fast projectiles. When no spare item exists, the pool allocates a
 * FastShooterMoveModifier with zero values; resetMover sets the real duration and path after the
 * item is obtained.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.adt.pool.GenericPool;

class FastShooterModifierPool extends GenericPool<MoveModifier> {
    final FastShooter owner;

    protected MoveModifier allocateModifier() {
        MoveModifier moveModifier = new FastShooterMoveModifier(this, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        // Auto unregister drops the modifier from the projectile once its flight ends.
        moveModifier.setAutoUnregisterWhenFinished(true);
        return moveModifier;
    }

    protected void prepareModifier(MoveModifier moveModifier) {
    }

    @Override
    protected MoveModifier onAllocatePoolItem() {
        return allocateModifier();
    }

    @Override
    protected void onHandleObtainItem(MoveModifier pItem) {
        prepareModifier(pItem);
    }

    FastShooterModifierPool(FastShooter pShooter) {
        super();
        owner = pShooter;
    }
}
