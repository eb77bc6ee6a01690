// Stand-in for AndEngine (org.andengine): the smooth camera; it never moves here.
package org.andengine.engine.camera;

public class SmoothCamera extends BoundCamera {
	public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight, final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
	}
}
