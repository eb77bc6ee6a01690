// Stand-in for AndEngine (org.andengine): the colours the game names; nothing is drawn, so they carry no values.
package org.andengine.util.color;

public class Color {
	public static final Color BLACK = new Color();
	public static final Color BLUE = new Color();
}
