// Stand-in for AndEngine (org.andengine): a region of a texture, carrying its size.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
