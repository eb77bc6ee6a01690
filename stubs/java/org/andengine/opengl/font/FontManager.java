// Stand-in for AndEngine (org.andengine): the font manager; fonts only carry a size here.
package org.andengine.opengl.font;

public class FontManager {
}
