// Stand-in for AndEngine (org.andengine): a node of the entity tree.
package org.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setAlpha(float pAlpha);

	void setRotation(float pRotation);

	float getScaleX();

	boolean isVisible();

	IEntity getParent();

	int getChildCount();

	IEntity getChildByIndex(int pIndex);
}
