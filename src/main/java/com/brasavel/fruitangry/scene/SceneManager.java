/*
 * Singleton that swaps engine scenes and ties asset loading to each switch. onCreateScene shows
 * the splash. startSplash loads shared assets, builds the menu and loading scenes, shows the menu
 * and disposes the splash. startGame and returnToMenu first show the loading scene, then register
 * a 0.1 second timer whose callback loads what the next scene needs and shows it.
 */
package com.brasavel.fruitangry.scene;

import com.brasavel.fruitangry.base.BaseScene;
import com.brasavel.fruitangry.scene2.LoadingScene;
import com.brasavel.fruitangry.scene2.MenuScene2;
import com.brasavel.fruitangry.scene2.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

public class SceneManager {

	private BaseScene splashScene;
	BaseScene menuScene;
	BaseScene gameScene;
	private BaseScene loadingScene;

	private static final SceneManager instance = new SceneManager();
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;
	private BaseScene currentScene;
	/**
	 * Read once when the singleton is created, so ResourceManager.init must have run before this
	 * class is first used.
	 */
	private Engine engine = ResourceManager.getInstance().engine;

	public static SceneManager getInstance() {
		return instance;
	}

	private void disposeSplash() {
		ResourceManager.getInstance().unloadSplashResources();
		this.splashScene.release();
		this.splashScene = null;
	}

	public void startSplash() {
		ResourceManager.getInstance().loadCommonResources();
		ResourceManager.getInstance().loadPauseResources();
		this.menuScene = new MenuScene2();
		this.loadingScene = new LoadingScene();
		// The engine is moved off the splash before the splash scene is released.
		this.showScene(this.menuScene);
		this.disposeSplash();
	}

	public void showScene(final BaseScene scene) {
		this.engine.setScene(scene);
		this.currentScene = scene;
		this.currentSceneType = scene.getMenu();
	}

	public void returnToMenu(final Engine engine) {
		this.showScene(this.loadingScene);
		this.gameScene.release();
		ResourceManager.getInstance().onGameLoaded();
		// The release work finishes here, while the menu reload waits for the timer callback a
		// tenth of a second later.
		engine.registerUpdateHandler(new TimerHandler(1 / 10f,
				new ReturnToMenuCallback(this, engine)));
	}

	public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourceManager.getInstance().loadSplashResources();
		this.splashScene = new SplashScene();
		this.currentScene = this.splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(this.splashScene);
	}

	public void startGame(final Engine engine) {
		this.showScene(this.loadingScene);
		ResourceManager.getInstance().unloadMenuResources();
		engine.registerUpdateHandler(new TimerHandler(1 / 10f,
				new StartGameCallback(this, engine)));
	}

	public BaseScene getCurrentScene() {
		return this.currentScene;
	}

}
