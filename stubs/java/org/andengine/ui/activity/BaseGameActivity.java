// Stand-in for AndEngine (org.andengine): the game activity: builds the engine, resources and scene, feeds it touches and keeps it ticking while resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface, IGameInterface.OnCreateResourcesCallback, IGameInterface.OnCreateSceneCallback, IGameInterface.OnPopulateSceneCallback {
	public Engine mEngine;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = this.onCreateEngine(this.onCreateEngineOptions());
		// The view's pixels are scaled to camera coordinates.
		this.setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(final MotionEvent pMotionEvent) {
				final Camera camera = mEngine.getCamera();
				final Scene scene = mEngine.getScene();
				if (scene != null) {
					scene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getX() * camera.getWidth() / this.getWidth(), pMotionEvent.getY() * camera.getHeight() / this.getHeight(), pMotionEvent.getActionMasked()));
				}
				return true;
			}
		});
		this.onCreateResources(this);
	}

	// The engine ticks only while the activity is resumed.
	@Override
	protected void onResume() {
		super.onResume();
		this.mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.mEngine.stop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.mEngine.stop();
	}

	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	public void onCreateResourcesFinished() {
		this.onCreateScene(this);
	}

	public void onCreateSceneFinished(final Scene pScene) {
		this.mEngine.setScene(pScene);
		this.onPopulateScene(pScene, this);
	}

	public void onPopulateSceneFinished() {
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return this.mEngine.getFontManager();
	}

	public MusicManager getMusicManager() {
		return this.mEngine.getMusicManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mEngine.getVertexBufferObjectManager();
	}
}
