// Stand-in for AndEngine (org.andengine): makes a region from a PNG asset, sized from the PNG header.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
		return createFromAsset(pBitmapTextureAtlas, pContext, pAssetPath, 0, 0);
	}

	// Width and height are the big-endian ints at bytes 16..23 (the IHDR chunk).
	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final byte[] header = new byte[24];
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			new DataInputStream(in).readFully(header);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + sAssetBasePath + pAssetPath, e);
		}
		final ByteBuffer buffer = ByteBuffer.wrap(header);
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, buffer.getInt(16), buffer.getInt(20), false);
	}
}
