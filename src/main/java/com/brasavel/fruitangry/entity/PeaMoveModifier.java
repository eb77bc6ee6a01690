/*
 * Move modifier for shots that moves like a plain MoveModifier and, once the move finishes, queues
 * a HitboxRemover for the moved entity on the update thread so a shot that hits nothing is still
 * removed.
 */
package com.brasavel.fruitangry.entity;

import com.brasavel.fruitangry.scene.ResourceManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

class PeaMoveModifier extends MoveModifier {

	protected void updateMove(float pSecondsElapsed, IEntity pItem) {
		super.onManagedUpdate(pSecondsElapsed, pItem);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		updateMove(pSecondsElapsed, pItem);
	}

	@Override
	protected void onModifierFinished(IEntity pItem) {
		super.onModifierFinished(pItem);
		// The cast requires the moved entity to be a PeaHitbox; any other entity throws
		// ClassCastException here.
		ResourceManager.getInstance().engine.runOnUpdateThread(new HitboxRemover((PeaHitbox) pItem));
	}

	PeaMoveModifier(PeaModifierPool pPool, float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
		super(pDuration, pFromX, pToX, pFromY, pToY);
		pool = pPool;
	}
	final PeaModifierPool pool;
}
