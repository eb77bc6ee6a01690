/*
 * Kinds of scene that SceneManager tracks; it starts at SCENE_SPLASH.
 */
package com.brasavel.fruitangry.scene;

public enum SceneType {
	SCENE_SPLASH, SCENE_MENU, SCENE_GAME, SCENE_LOADING
}
