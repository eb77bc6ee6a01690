/*
 * Shows the manager's StartApp ad as soon as the full-page ad is received; when loading fails, it
 * only logs the error message and nothing is shown.
 */
package com.ads.helper;

import android.util.Log;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;

class RewardedVideoListener implements AdEventListener {
	final InterstitialAdManager manager;
	RewardedVideoListener(InterstitialAdManager manager) {
		this.manager = manager;
	}

    @Override
    public void onReceiveAd(Ad ad) {
    	manager.startAppAd.showAd();
    } 

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        Log.e("MainActivity", "Failed to load rewarded video with reason: " + ad.getErrorMessage());
    }    
}
