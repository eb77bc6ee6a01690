// Stand-in for AndEngine (org.andengine): a bounded camera (nothing is drawn, so only its size counts).
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
