// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads;

import android.content.Context;

public class InterstitialAds implements Ads {
    private AdsListener listener;
    private boolean loaded;

    public InterstitialAds(Context context) {
    }

    // No ad server here: every load ends without an ad.
    public void loadAds(AdsRequest req) {
        requestUrlFailedHandler(ErrorCode.NO_FILL);
    }

    public void setAdsListener(AdsListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return loaded;
    }

    public void show() {
    }

    public void stopLoading() {
    }

    public void requestUrlFailedHandler(ErrorCode code) {
        if (listener != null) listener.onAdsFailedToLoad(this, code);
    }

    public static String getRequestUrl(InterstitialAds ads) {
        return null;
    }

    public static void setLoaded(InterstitialAds ads, boolean loaded) {
        ads.loaded = loaded;
    }

    public static AdsListener getListener(InterstitialAds ads) {
        return ads.listener;
    }
}
