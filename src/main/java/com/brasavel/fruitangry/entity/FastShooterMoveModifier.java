package com.brasavel.fruitangry.entity;

import com.brasavel.fruitangry.scene.ResourceManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

class FastShooterMoveModifier extends MoveModifier {
    final FastShooterModifierPool owner;

    protected void applyUpdate(float f, IEntity ientity) {
        super.onManagedUpdate(f, ientity);
    }

    @Override
    protected void onManagedUpdate(float f, Object obj) {
        applyUpdate(f, (IEntity)obj);
    }

    @Override
    protected void onModifierFinished(Object obj) {
        super.onModifierFinished(obj);
        ResourceManager.getInstance().engine.runOnUpdateThread(new FastProjectileCleanup((FastShooterProjectile)obj));
    }

    FastShooterMoveModifier(FastShooterModifierPool fastshootermodifierpool, float f, float f1, float f2, float f3, float f4) {
        super(f, f1, f2, f3, f4);
        owner = fastshootermodifierpool;
    }
}
