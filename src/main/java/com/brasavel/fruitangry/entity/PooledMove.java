/*
 * A MoveModifier that keeps a reference to the pool it came from. When its move ends, it posts
 * removal of the moved entity to the update thread. onManagedUpdate only forwards to the parent
 * update through updateMove.
 */
package com.brasavel.fruitangry.entity;

import com.brasavel.fruitangry.scene.ResourceManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

class PooledMove extends MoveModifier{

    final ModifierPool pool;
	
	PooledMove(ModifierPool pool, final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
		super(pDuration, pFromX, pToX, pFromY, pToY);
		this.pool = pool;
	}

    protected void updateMove(final float pSecondsElapsed, final IEntity pItem){
		super.onManagedUpdate(pSecondsElapsed, pItem);
	}
	
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
                updateMove(pSecondsElapsed, pItem);
	}

	@Override
	protected void onModifierFinished(final IEntity pItem) {
		super.onModifierFinished(pItem);
		// The cast needs the modified entity to be a Projectile, which holds because
		// Shooter.startMove registers these modifiers only on projectiles. Removal goes through
		// runOnUpdateThread rather than happening inside this callback.
		ResourceManager.getInstance().engine.runOnUpdateThread(new ShooterProjectileRemover((Projectile)pItem));
	}
}
