// Stand-in for AndEngine (org.andengine): texture filtering options (nothing is drawn).
package org.andengine.opengl.texture;

public enum TextureOptions {
	BILINEAR, BILINEAR_PREMULTIPLYALPHA
}
