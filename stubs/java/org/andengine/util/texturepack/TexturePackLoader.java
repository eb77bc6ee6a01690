// Stand-in for AndEngine (org.andengine): reads a texture-pack XML asset into a TexturePack.
// Format: <texture file="x.png" width="W" height="H"><textureregion id="0" src="a.png" x="0" y="0" width="w" height="h" rotated="false" trimmed="false"/>...</texture> (width/height = the region's size as shown; file, src, trimmed are not read)
package org.andengine.util.texturepack;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.texturepack.exception.TexturePackParseException;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TexturePackLoader {
	private final AssetManager mAssetManager;
	private final TextureManager mTextureManager;

	public TexturePackLoader(final AssetManager pAssetManager, final TextureManager pTextureManager) {
		this.mAssetManager = pAssetManager;
		this.mTextureManager = pTextureManager;
	}

	public TexturePack loadFromAsset(final String pAssetPath, final String pAssetBasePath) throws TexturePackParseException {
		try (InputStream in = this.mAssetManager.open(pAssetPath)) {
			final Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			final BitmapTextureAtlas texture = new BitmapTextureAtlas(this.mTextureManager, getInt(root, "width"), getInt(root, "height"), TextureOptions.BILINEAR);
			final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			final NodeList regions = root.getElementsByTagName("textureregion");
			for (int i = 0; i < regions.getLength(); i++) {
				final Element region = (Element) regions.item(i);
				library.put(getInt(region, "id"), new TexturePackTextureRegion(texture, getInt(region, "x"), getInt(region, "y"), getInt(region, "width"), getInt(region, "height"), Boolean.parseBoolean(region.getAttribute("rotated"))));
			}
			return new TexturePack(texture, library);
		} catch (final Exception e) {
			throw new TexturePackParseException(e);
		}
	}

	private static int getInt(final Element pElement, final String pAttribute) {
		return Integer.parseInt(pElement.getAttribute(pAttribute));
	}
}
