// Stand-in for AndEngine (org.andengine): an atlas builder and the exception a failed build throws.
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder<S, A> {
	public static class TextureAtlasBuilderException extends Exception {
	}
}
