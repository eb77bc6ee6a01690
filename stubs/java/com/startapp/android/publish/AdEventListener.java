// Stand-in for StartApp (com.startapp.android.publish): the load callbacks.
package com.startapp.android.publish;

public interface AdEventListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad);
}
