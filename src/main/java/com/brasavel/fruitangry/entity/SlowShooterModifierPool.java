/*
 * Pools move modifiers for slow projectiles. When no spare item exists, the pool allocates a
 * SlowShooterMoveModifier with zero values; resetMover sets the real duration and path after the
 * item is obtained.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.adt.pool.GenericPool;

class SlowShooterModifierPool extends GenericPool<MoveModifier> {
    final SlowShooter owner;

    protected MoveModifier allocateModifier() {
        MoveModifier moveModifier = new SlowShooterMoveModifier(this, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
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

    SlowShooterModifierPool(SlowShooter pShooter) {
        super();
        owner = pShooter;
    }
}
