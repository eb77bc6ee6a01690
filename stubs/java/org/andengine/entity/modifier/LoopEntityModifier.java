// Stand-in for AndEngine (org.andengine): repeats a modifier for ever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(final IEntityModifier pModifier) {
		super(Float.POSITIVE_INFINITY);
		this.mModifier = pModifier;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		this.mModifier.onUpdate(pSecondsElapsed, pItem);
		if (this.mModifier.isFinished()) {
			this.mModifier.reset();
		}
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentageDone) {
	}
}
