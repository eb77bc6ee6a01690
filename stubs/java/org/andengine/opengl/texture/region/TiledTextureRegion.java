// Stand-in for AndEngine (org.andengine): a list of tiles; its size is its first tile's.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITextureRegion[] mTextureRegions;

	public TiledTextureRegion(final BitmapTextureAtlas pTexture, final ITextureRegion... pTextureRegions) {
		this.mTextureRegions = pTextureRegions;
	}

	// Splits the rectangle into pTileColumns x pTileRows tiles, row by row.
	public static TiledTextureRegion create(final BitmapTextureAtlas pTexture, final int pTextureX, final int pTextureY, final int pTextureWidth, final int pTextureHeight, final int pTileColumns, final int pTileRows, final boolean pRotated) {
		final TextureRegion[] tiles = new TextureRegion[pTileColumns * pTileRows];
		final int tileWidth = pTextureWidth / pTileColumns;
		final int tileHeight = pTextureHeight / pTileRows;
		for (int i = 0; i < tiles.length; i++) {
			tiles[i] = new TextureRegion(pTexture, pTextureX + i % pTileColumns * tileWidth, pTextureY + i / pTileColumns * tileHeight, tileWidth, tileHeight, pRotated);
		}
		return new TiledTextureRegion(pTexture, tiles);
	}

	public int getTileCount() {
		return this.mTextureRegions.length;
	}

	public ITextureRegion getTextureRegion(final int pTileIndex) {
		return this.mTextureRegions[pTileIndex];
	}

	public float getWidth() {
		return this.mTextureRegions[0].getWidth();
	}

	public float getHeight() {
		return this.mTextureRegions[0].getHeight();
	}
}
