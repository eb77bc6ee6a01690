// Stand-in for AndEngine (org.andengine): the GL state; there is no GL, so its switches do nothing.
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {
	}
}
