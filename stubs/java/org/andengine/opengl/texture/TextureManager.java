// Stand-in for AndEngine (org.andengine): the texture manager; textures only carry sizes here.
package org.andengine.opengl.texture;

public class TextureManager {
}
