/*
 * Base for game scenes: each scene copies the shared engine objects from the ResourceManager
 * singleton, which must already be initialised, then builds itself.
 */
package com.brasavel.fruitangry.base;

import android.app.Activity;

import com.brasavel.fruitangry.scene.ResourceManager;
import com.brasavel.fruitangry.scene.SceneType;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {
	// ===========================================================
	// Fields
	// ===========================================================
	public ResourceManager resources;
	public Engine engine;
	public Activity activity;
	protected VertexBufferObjectManager vertexBufferManager;
	protected BoundCamera camera;

	// ===========================================================
	// Constructors
	// ===========================================================
	public BaseScene() {
		this.resources = ResourceManager.getInstance();
		this.engine = resources.engine;
		this.activity = resources.game;
		this.vertexBufferManager = resources.vboManager;
		this.camera = resources.camera;
		// build runs inside this constructor, before any subclass field initialisers, so build
		// must not rely on values those initialisers set.
		this.build();
	}

	public abstract void build();


	public abstract void refresh();
	public abstract SceneType getMenu();

	public abstract void release();

}
