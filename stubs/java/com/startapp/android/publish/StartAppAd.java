// Stand-in for StartApp (com.startapp.android.publish): the full-page ad; serves no ad, a load ends in the failed callback.
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public void loadAd(AdMode mode, final AdEventListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onFailedToReceiveAd(new Ad("no fill"));
			}
		});
	}

	public void showAd() {
	}

	public enum AdMode {
		FULLPAGE
	}
}
