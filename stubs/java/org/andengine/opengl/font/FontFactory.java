// Stand-in for AndEngine (org.andengine): makes a font of the given size; no font file is read.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontFactory {
	public static void setAssetBasePath(final String pAssetBasePath) {
	}

	public static Font createFromAsset(final FontManager pFontManager, final BitmapTextureAtlas pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		return new Font(pSize);
	}
}
