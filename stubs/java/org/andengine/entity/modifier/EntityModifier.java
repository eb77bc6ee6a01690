// Stand-in for AndEngine (org.andengine): a modifier running for a duration, telling its listeners when it starts and finishes.
package org.andengine.entity.modifier;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	protected float mDuration;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;
	private boolean mAutoUnregisterWhenFinished = true;
	private final ArrayList<IModifierListener<IEntity>> mModifierListeners = new ArrayList<IModifierListener<IEntity>>();

	public EntityModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	public void reset() {
		this.mSecondsElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}

	public boolean isFinished() {
		return this.mFinished;
	}

	public boolean isAutoUnregisterWhenFinished() {
		return this.mAutoUnregisterWhenFinished;
	}

	public void setAutoUnregisterWhenFinished(final boolean pAutoUnregisterWhenFinished) {
		this.mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
	}

	public void addModifierListener(final IModifierListener<IEntity> pModifierListener) {
		this.mModifierListeners.add(pModifierListener);
	}

	public void onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			for (final IModifierListener<IEntity> listener : this.mModifierListeners) {
				listener.onModifierStarted(this, pItem);
			}
		}
		this.mSecondsElapsed = Math.min(this.mSecondsElapsed + pSecondsElapsed, this.mDuration);
		this.onManagedUpdate(pSecondsElapsed, pItem);
		if (this.mSecondsElapsed >= this.mDuration) {
			this.mFinished = true;
			this.onModifierFinished(pItem);
		}
	}

	// Sets the value for the clock's progress: the clock moves by the frame's seconds in onUpdate, not by what a subclass passes on.
	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		this.onSetValue(pItem, this.mSecondsElapsed / this.mDuration);
	}

	protected void onModifierFinished(final IEntity pItem) {
		for (final IModifierListener<IEntity> listener : this.mModifierListeners) {
			listener.onModifierFinished(this, pItem);
		}
	}

	protected abstract void onSetValue(IEntity pItem, float pPercentageDone);

	// Exactly pFrom at 0 and pTo at 1.
	protected static float mix(final float pFrom, final float pTo, final float pPercentageDone) {
		return pFrom * (1 - pPercentageDone) + pTo * pPercentageDone;
	}
}
