/*
 * Android activity that hosts the AndEngine game on a 1024x768 landscape camera, with the engine
 * capped at frameRate. AndEngine calls onCreateEngineOptions, onCreateEngine, onCreateResources,
 * onCreateScene and onPopulateScene in that order. So ResourceManager is set up before
 * SceneManager builds a scene, and a three-second timer then hands off to the splash screen.
 * onResume and onPause pair the wake lock with sound and music resume and pause, and onDestroy
 * ends the process.
 */
package com.brasavel.fruitangry;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.StrictMode;
import android.view.KeyEvent;

import com.ads.helper.BannerAd;
import com.brasavel.fruitangry.scene.ResourceManager;
import com.brasavel.fruitangry.scene.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface.OnCreateResourcesCallback;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;
import org.andengine.ui.IGameInterface.OnPopulateSceneCallback;
import org.andengine.ui.activity.BaseGameActivity;

public class MainGame extends BaseGameActivity  {
	/**
	 * Logical resolution shared as statics; PlantBar places its buttons from these values, and
	 * FillResolutionPolicy stretches this area to the real screen.
	 */
	public static int screenWidth = 1024;
	public static int screenHeight = 768;
	public static int frameRate = 60;
	private ResourceManager resources;

	private SmoothCamera camera;
	BannerAd promoView;
	private PowerManager.WakeLock wakeLock;
	private PowerManager powerManager;

	/**
	 * Initialize any necessary platform.
	 */
	private void initPlatform(){
		// The thread policy is replaced only above Gingerbread; permitAll lets disk or network
		// work run on the main thread without StrictMode objections.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD)
		{
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		com.ppwdplib.atools.AppTools.init(getBaseContext(), "YOUR_APP_ID", "YOUR_APP_KEY", "GooglePlay", "pp");

		initPromo(this);
	}
	public void initPromo (final Activity activity) {
		String subClientId = "2";
		int subClientIdTemp = 1;
		try {
			// The sub-client id arrives as text, and any id outside 1 to 6 becomes 5: "9" gives
			// "5", and " 3 " gives "3" after trim. If parsing throws, subClientId keeps "2" and
			// the activity is told to finish, but the banner below is still built.
			subClientIdTemp = Integer.parseInt(com.ppwdplib.atools.AppTools.getSubClientId().trim());
			if ((subClientIdTemp < 1) || (subClientIdTemp > 6)) {
				subClientIdTemp = 5;
			}
			subClientId = String.valueOf(subClientIdTemp);
		} catch (Exception e) {
			activity.finish();
		}
		promoView = new BannerAd(activity, subClientId, "0.6");
	}
	@Override
	protected void onCreate(Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Partial wake lock tagged with the class name; it is acquired in onResume and released in
		// onPause, not here.
		wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
		initPlatform();
	}
	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		return new
				LimitedFPSEngine
						(pEngineOptions, frameRate);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {

		camera =
				new SmoothCamera(0, 0, MainGame.screenWidth, MainGame.screenHeight, 0, 0, 1);

		EngineOptions options = new EngineOptions
				(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), camera);
		options.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		options.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		return options;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback
										  pOnCreateResourcesCallback) {

		ResourceManager.init(mEngine, this,
				camera, getVertexBufferObjectManager());


		resources = ResourceManager.getInstance();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback
									  pOnCreateSceneCallback) {
		SceneManager.getInstance().onCreateScene(pOnCreateSceneCallback);
	}
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Ends the process after normal teardown, so statics and singletons start fresh on the
		// next launch.
		System.exit(0);

	}
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			// The back key refreshes the current scene; returning false reports the key as not
			// handled here.
			SceneManager.getInstance().getCurrentScene().refresh();
		}
		return false;
	}

	@Override
	protected void onPause(){
		super.onPause();
		// The null checks let this run before ResourceManager has loaded the sound manager or the
		// music.
		if(ResourceManager.getInstance().soundManager != null){
			ResourceManager.getInstance().soundManager.soundPool.autoPause();
		}
		if(ResourceManager.getInstance().dayMusic != null){
			ResourceManager.getInstance().dayMusic.pause();
		}
		try
		{
			// release throws if the lock is not held, so the failure is caught and logged rather
			// than crashing onPause.
			wakeLock.release();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onPopulateScene(Scene pScene,
										OnPopulateSceneCallback
												pOnPopulateSceneCallback) {

		mEngine.registerUpdateHandler(new TimerHandler(3f, new DelayedStartCallback(this)));

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	@Override
	protected void onResume(){
		super.onResume();
		if(ResourceManager.getInstance().soundManager != null){
			ResourceManager.getInstance().soundManager.soundPool.autoResume();
		}
		if(ResourceManager.getInstance().dayMusic != null){
			ResourceManager.getInstance().dayMusic.resume();
		}
		try
		{
			wakeLock.acquire();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


}
