/*
 * Move modifier that advances by the elapsed time multiplied by the owning zombie's speedScale,
 * which it reads through its pool. At scale 2, a 0.016 s tick advances the move by 0.032 s.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

class ZombieMoveModifier extends MoveModifier {

	protected void updateMove(float pSecondsElapsed, IEntity pItem) {
		super.onManagedUpdate(this.pool.zombie.speedScale * pSecondsElapsed, pItem);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		updateMove(pSecondsElapsed, pItem);
	}

	ZombieMoveModifier(ZombieModifierPool pPool, float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
		super(pDuration, pFromX, pToX, pFromY, pToY);
		this.pool = pPool;
	}
	final ZombieModifierPool pool;
}
