// Stand-in for AndEngine (org.andengine): a font of a size, no glyphs.
package org.andengine.opengl.font;

public class Font {
	private final float mSize;

	Font(final float pSize) {
		this.mSize = pSize;
	}

	public float getLineHeight() {
		return this.mSize;
	}

	public void load() {
	}
}
