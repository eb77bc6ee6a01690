package com.ads.helper;

import android.util.Log;

import com.startapp.android.publish.a_2;
import com.startapp.android.publish.h_2;

class RewardedVideoListener implements h_2{
	final InterstitialAdManager manager;
	RewardedVideoListener(InterstitialAdManager manager) {
		this.manager = manager;
	}

    @Override
    public void a(a_2 ad) {
    	manager.startAppAd.m();
    } 

    @Override
    public void b(a_2 ad) {
        Log.e("MainActivity", "Failed to load rewarded video with reason: " + ad.b());
    }    
}
