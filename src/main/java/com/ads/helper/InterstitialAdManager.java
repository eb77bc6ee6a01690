/*
 * Shows an exit ad from one of two networks. The constructor reads the exit ad type from the
 * primary or secondary setting and parses it to an int. It also creates a StartAppAd. showExitAd
 * then either starts an AdMob interstitial, which InterstitialAdListener displays once loaded, or
 * starts a StartApp full-page ad, which RewardedVideoListener displays once received.
 */
package com.ads.helper;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

import org.andengine.engine.Engine;

public class InterstitialAdManager {
	// ~ Constructors
		// ===================================================================================
		public InterstitialAdManager(Activity activity, boolean useSecondaryId) {
			this.activity = activity;
			this.useAlternateId = useSecondaryId;
			startAppAd = new StartAppAd(activity);
			// useSecondaryId picks which setting is read; "9" parses to 9, and a non-numeric or
			// null value becomes -1, which showExitAd ignores.
			if (!useSecondaryId) {
				String id = com.ppwdplib.atools.AdSettings.getExitAdType();
				try {
					this.exitAdId = Integer.parseInt(id);
				} catch (NumberFormatException nfe) {
					 this.exitAdId = -1;
				}
			} else {
				String id = com.ppwdplib.atools.AdSettings.getSecondaryExitAdType();
				try {
					this.exitAdId = Integer.parseInt(id);
				} catch (NumberFormatException nfe) {
					 this.exitAdId = -1;
				}
			}
		}

		// ~ Properties
		// ===================================================================================
		Activity activity;
		boolean useAlternateId = false;
		/**
		 * These compile-time constants can serve as case labels; showExitAd uses only 2 and 9.
		 */
		public final int typeId1 = 1;
		public final int typeId2 = 2;
		public final int typeId3 = 3;
		public final int typeId4 = 4;
		public final int typeId5 = 5;
		public final int typeId6 = 6;
		public final int typeId7 = 7;
		public final int typeId8 = 8;
		public final int typeId9 = 9;
		public final int typeId10 = 10;
		int exitAdId;
		// ~ AdMob
		// ===================================================================================
		InterstitialAd interstitialAd = null;

		/**
		 * Each call creates a new interstitial and requests it with the emulator as a test device.
		 * Loading is asynchronous, so the method returns before anything is displayed.
		 */
		private void showInterstitial(@SuppressWarnings("rawtypes") final Engine engine) {
			InterstitialAd interstitialAd = new InterstitialAd(activity);
			interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);

			interstitialAd.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
			interstitialAd.setAdListener(new InterstitialAdListener(this, interstitialAd, engine));
		}

	// ~ StartApp
		// ===================================================================================

		StartAppAd startAppAd;

		/**
		 * Does nothing when startAppAd is null; otherwise it loads a full-page ad, and the
		 * listener shows it when it arrives.
		 */
		public void showStartAppFullPage() {
			if (startAppAd != null) {
				startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE,new RewardedVideoListener(this));
			}
		}

		public void showExitAd(@SuppressWarnings("rawtypes") Engine engine) {
			// Logs the chosen type at error level on every call.
			android.util.Log.e("showFullAds", "id thoat: "+exitAdId);
			switch (exitAdId) {
			case typeId2:
				this.showInterstitial(engine);
				break;
			case typeId9:
				this.showStartAppFullPage();
				break;
			default:
				break;
			}
		}

		
}
