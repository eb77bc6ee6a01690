/*
 * Move modifier for a sun sprite that hides the sun when the move ends and then runs
 * MoveModifier's own finish step.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

class SunHideModifier extends MoveModifier {

	protected void hideSun(IEntity pItem) {
		sun.setVisible(false);
		super.onModifierFinished(pItem);
	}

	@Override
	protected void onModifierFinished(IEntity pItem) {
		hideSun(pItem);
	}

	SunHideModifier(SunSprite pSun, float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
		super(pDuration, pFromX, pToX, pFromY, pToY);
		sun = pSun;
	}
	final SunSprite sun;
}
