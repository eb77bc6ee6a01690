// Stand-in for AndEngine (org.andengine): a sprite, sized from its texture region; its bounds scale about its centre.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.shape.IShape;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity implements IShape {
	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.setWidth(pTextureRegion.getWidth());
		this.setHeight(pTextureRegion.getHeight());
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	// Left, top, right, bottom in scene coordinates (rotation ignored).
	private float[] getSceneBounds() {
		final float[] origin = this.convertSceneToLocalCoordinates(0, 0);
		final float width = this.getWidth() * this.getScaleX();
		final float height = this.getHeight() * this.getScaleY();
		final float left = (this.getWidth() - width) / 2 - origin[0];
		final float top = (this.getHeight() - height) / 2 - origin[1];
		return new float[] { left, top, left + width, top + height };
	}

	public boolean contains(final float pX, final float pY) {
		final float[] bounds = this.getSceneBounds();
		return pX >= bounds[0] && pX <= bounds[2] && pY >= bounds[1] && pY <= bounds[3];
	}

	public boolean collidesWith(final IShape pOtherShape) {
		final float[] a = this.getSceneBounds();
		final float[] b = ((Sprite) pOtherShape).getSceneBounds();
		return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
	}
}
