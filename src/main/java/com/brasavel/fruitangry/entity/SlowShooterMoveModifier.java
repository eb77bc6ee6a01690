package com.brasavel.fruitangry.entity;

import com.brasavel.fruitangry.scene.ResourceManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

class SlowShooterMoveModifier extends MoveModifier {
    final SlowShooterModifierPool owner;

    protected void applyUpdate(float f, IEntity ientity) {
        super.onManagedUpdate(f, ientity);
    }

    protected void finishMove(IEntity ientity) {
        super.onModifierFinished(ientity);
        ResourceManager.getInstance().engine.runOnUpdateThread(new SlowProjectileCleanup((SlowShooterProjectile)ientity));
    }

    @Override
    protected void onManagedUpdate(float f, Object obj) {
        applyUpdate(f, (IEntity)obj);
    }

    @Override
    protected void onModifierFinished(Object obj) {
        finishMove((IEntity)obj);
    }

    SlowShooterMoveModifier(SlowShooterModifierPool slowshootermodifierpool, float f, float f1, float f2, float f3, float f4) {
        super(f, f1, f2, f3, f4);
        owner = slowshootermodifierpool;
    }
}
