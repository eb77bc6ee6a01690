package com.brasavel.fruitangry.entity;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.adt.pool.GenericPool;

class FastShooterModifierPool extends GenericPool {
    final FastShooter owner;

    protected MoveModifier allocateModifier() {
        MoveModifier movemodifier = new FastShooterMoveModifier(this, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        movemodifier.setAutoUnregisterWhenFinished(true);
        return movemodifier;
    }

    protected void prepareModifier(MoveModifier movemodifier) {
    }

    @Override
    protected Object onAllocatePoolItem() {
        return allocateModifier();
    }

    @Override
    protected void onHandleObtainItem(Object obj) {
        prepareModifier((MoveModifier)obj);
    }

    FastShooterModifierPool(FastShooter fastshooter) {
        super();
        owner = fastshooter;
    }
}
