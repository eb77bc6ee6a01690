// Stand-in for AndEngine (org.andengine): moves an entity along a jump (a sine arc up by the jump height).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class JumpModifier extends MoveModifier {
	private final float mJumpHeight;

	public JumpModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final float pJumpHeight) {
		super(pDuration, pFromX, pToX, pFromY, pToY);
		this.mJumpHeight = pJumpHeight;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentageDone) {
		super.onSetValue(pItem, pPercentageDone);
		pItem.setPosition(pItem.getX(), pItem.getY() - this.mJumpHeight * (float) Math.sin(Math.PI * pPercentageDone));
	}
}
