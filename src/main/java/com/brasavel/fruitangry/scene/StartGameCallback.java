/*
 * One-shot timer callback that finishes starting a game: it unregisters its own timer, loads the
 * game scene assets, and only then constructs the GameScene and shows it.
 */
package com.brasavel.fruitangry.scene;

import com.brasavel.fruitangry.scene2.GameScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class StartGameCallback implements ITimerCallback {
	final SceneManager sceneManager;
	private final Engine engine;

	StartGameCallback(SceneManager manager, Engine engine) {
		this.sceneManager = manager;
		this.engine = engine;
	}

	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		engine.unregisterUpdateHandler(pTimerHandler);
		ResourceManager.getInstance().loadGameSceneResources();
		sceneManager.gameScene = new GameScene();
		sceneManager.showScene(sceneManager.gameScene);

	}
}
