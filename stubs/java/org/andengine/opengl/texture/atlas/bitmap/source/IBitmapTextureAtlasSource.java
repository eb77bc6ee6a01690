// Stand-in for AndEngine (org.andengine): a bitmap source of an atlas (a type parameter of the atlas builder here).
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
