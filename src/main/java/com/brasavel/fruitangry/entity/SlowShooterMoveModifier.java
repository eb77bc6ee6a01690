/*
 * Moves a slow projectile with the standard movement and, when the flight finishes, queues
 * SlowProjectileCleanup to remove the projectile.
 */
package com.brasavel.fruitangry.entity;

import com.brasavel.fruitangry.scene.ResourceManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

class SlowShooterMoveModifier extends MoveModifier {
    final SlowShooterModifierPool owner;

    protected void applyUpdate(float pSecondsElapsed, IEntity pItem) {
        super.onManagedUpdate(pSecondsElapsed, pItem);
    }

    protected void finishMove(IEntity pItem) {
        // Calling super here runs MoveModifier's finish logic, not the override below, so there is
        // no recursion. The cast holds because startMove registers these modifiers only on
        // SlowShooterProjectile instances.
        super.onModifierFinished(pItem);
        ResourceManager.getInstance().engine.runOnUpdateThread(new SlowProjectileCleanup((SlowShooterProjectile)pItem));
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
        applyUpdate(pSecondsElapsed, pItem);
    }

    @Override
    protected void onModifierFinished(IEntity pItem) {
        finishMove(pItem);
    }

    SlowShooterMoveModifier(SlowShooterModifierPool pPool, float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
        super(pDuration, pFromX, pToX, pFromY, pToY);
        owner = pPool;
    }
}
