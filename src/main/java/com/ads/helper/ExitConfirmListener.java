/*
 * Handles the exit dialog's positive button. It dismisses the dialog, asks the interstitial
 * manager to start its configured exit ad, and then returns the game to the menu through the scene
 * manager.
 */
package com.ads.helper;

import android.content.DialogInterface;

import com.brasavel.fruitangry.scene.SceneManager;

import org.andengine.engine.Engine;

class ExitConfirmListener implements DialogInterface.OnClickListener {
	final ExitDialog dialog;
	private final InterstitialAdManager manager;
	@SuppressWarnings("rawtypes")
	private final Engine engine;

	ExitConfirmListener(ExitDialog dialog, final InterstitialAdManager manager, @SuppressWarnings("rawtypes") Engine engine) {
		this.dialog = dialog;
		this.manager = manager;
		this.engine = engine;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.manager.showExitAd(this.engine);
		SceneManager.getInstance().returnToMenu(this.engine);

	}
}
