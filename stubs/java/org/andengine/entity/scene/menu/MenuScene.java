// Stand-in for AndEngine (org.andengine): a menu scene, here a plain scene shown as a child scene.
package org.andengine.entity.scene.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;

public class MenuScene extends Scene {
	public MenuScene(final Camera pCamera) {
	}
}
