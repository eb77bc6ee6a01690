package com.brasavel.fruitangry.entity;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.adt.pool.GenericPool;

class SlowShooterModifierPool extends GenericPool {
    final SlowShooter owner;

    protected MoveModifier allocateModifier() {
        MoveModifier movemodifier = new SlowShooterMoveModifier(this, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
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

    SlowShooterModifierPool(SlowShooter slowshooter) {
        super();
        owner = slowshooter;
    }
}
