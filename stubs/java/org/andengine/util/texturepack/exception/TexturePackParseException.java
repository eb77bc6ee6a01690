// Stand-in for AndEngine (org.andengine): a texture pack that could not be read.
package org.andengine.util.texturepack.exception;

public class TexturePackParseException extends Exception {
	public TexturePackParseException(final Throwable pThrowable) {
		super(pThrowable);
	}
}
