/*
 * Move modifier that, when its move ends, queues removal of the projectile it drove.
 */
package com.brasavel.fruitangry.entity;

import com.brasavel.fruitangry.scene.ResourceManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

class PoolMoveModifier extends MoveModifier {
	final MoveModifierPool pool;

	PoolMoveModifier(final MoveModifierPool pPool, float pDuration, float pFromX,
			float pToX, float pFromY, float pToY) {
		super(pDuration, pFromX, pToX, pFromY, pToY);
		this.pool = pPool;
	}

	protected void updateEntity(float pSecondsElapsed, final IEntity pItem) {
		// Each update goes through updateEntity to the plain MoveModifier step.
		super.onManagedUpdate(pSecondsElapsed, pItem);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed,
			final IEntity pItem) {
		updateEntity(pSecondsElapsed, pItem);
	}

	@Override
	protected void onModifierFinished(final IEntity pItem) {
		super.onModifierFinished(pItem);
		// The cast requires the modified entity to be a ProjectileSprite; removal runs later on
		// the update thread rather than inside this callback.
		ResourceManager.getInstance().engine.runOnUpdateThread(new ProjectileRemover((ProjectileSprite) pItem));
	}
}
