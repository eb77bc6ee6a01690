// Stand-in for AndEngine (org.andengine): a texture pack's regions by id.
package org.andengine.util.texturepack;

import java.util.HashMap;

public class TexturePackTextureRegionLibrary {
	private final HashMap<Integer, TexturePackTextureRegion> mRegions = new HashMap<Integer, TexturePackTextureRegion>();

	public void put(final int pID, final TexturePackTextureRegion pRegion) {
		this.mRegions.put(pID, pRegion);
	}

	public TexturePackTextureRegion get(final int pID) {
		return this.mRegions.get(pID);
	}
}
