// Stand-in for AndEngine (org.andengine): rotates an entity (the rotation centre only matters for drawing, so it is not kept).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationAtModifier extends EntityModifier {
	private final float mFromRotation;
	private final float mToRotation;

	public RotationAtModifier(final float pDuration, final float pFromRotation, final float pToRotation, final float pRotationCenterX, final float pRotationCenterY) {
		super(pDuration);
		this.mFromRotation = pFromRotation;
		this.mToRotation = pToRotation;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentageDone) {
		pItem.setRotation(mix(this.mFromRotation, this.mToRotation, pPercentageDone));
	}
}
