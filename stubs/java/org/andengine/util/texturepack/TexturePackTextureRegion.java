// Stand-in for AndEngine (org.andengine): a region read from a texture pack.
package org.andengine.util.texturepack;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackTextureRegion extends TextureRegion {
	public TexturePackTextureRegion(final BitmapTextureAtlas pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight, final boolean pRotated) {
		super(pTexture, pTextureX, pTextureY, pWidth, pHeight, pRotated);
	}
}
