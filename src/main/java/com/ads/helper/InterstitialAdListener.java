/*
 * Reacts to events from an AdMob exit interstitial: it shows the ad once it reports loaded,
 * returns the game to the menu after the ad is closed, and ignores load failures.
 */
package com.ads.helper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.brasavel.fruitangry.scene.SceneManager;

import org.andengine.engine.Engine;

class InterstitialAdListener extends AdListener {
	final InterstitialAdManager manager;
	private final InterstitialAd ad;
	@SuppressWarnings("rawtypes")
	private final Engine engine;

	InterstitialAdListener(InterstitialAdManager manager, final InterstitialAd interstitialAd, @SuppressWarnings("rawtypes") final Engine engine) {
		this.manager = manager;
		this.ad = interstitialAd;
		this.engine = engine;
	}

	@Override
	public void onAdClosed() {
		SceneManager.getInstance().returnToMenu(this.engine);
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
	}

	@Override
	public void onAdLoaded() {
		// Checks isLoaded again before calling show.
		if (ad.isLoaded()) {
			ad.show();
		}
	}
}
