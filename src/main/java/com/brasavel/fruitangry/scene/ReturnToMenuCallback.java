/*
 * One-shot timer callback that finishes a return to the menu: it unregisters its own timer so it
 * cannot fire again, reloads the menu atlas, then shows the menu scene.
 */
package com.brasavel.fruitangry.scene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class ReturnToMenuCallback implements ITimerCallback {
	final SceneManager sceneManager;
	private final Engine engine;

	ReturnToMenuCallback(SceneManager manager, Engine engine) {
		this.sceneManager = manager;
		this.engine = engine;
	}

	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		engine.unregisterUpdateHandler(pTimerHandler);
		ResourceManager.getInstance().reloadMenuResources();
		sceneManager.showScene(sceneManager.menuScene);
	}
}
