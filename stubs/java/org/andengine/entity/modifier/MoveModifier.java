// Stand-in for AndEngine (org.andengine): moves an entity in a straight line.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveModifier extends EntityModifier {
	private float mFromX;
	private float mToX;
	private float mFromY;
	private float mToY;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
		super(pDuration);
		this.mFromX = pFromX;
		this.mToX = pToX;
		this.mFromY = pFromY;
		this.mToY = pToY;
	}

	public void reset(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
		this.mDuration = pDuration;
		this.mFromX = pFromX;
		this.mToX = pToX;
		this.mFromY = pFromY;
		this.mToY = pToY;
		this.reset();
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentageDone) {
		pItem.setPosition(mix(this.mFromX, this.mToX, pPercentageDone), mix(this.mFromY, this.mToY, pPercentageDone));
	}
}
