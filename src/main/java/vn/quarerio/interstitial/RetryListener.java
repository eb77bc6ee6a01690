/*
 * Starts a new load of the owner's fallback ads, with the stored request, whenever an ad closes or
 * the user leaves the app. It ignores the other callbacks.
 */
package vn.quarerio.interstitial;

import vn.quarerio.ads.Ads;
import vn.quarerio.ads.AdsListener;
import vn.quarerio.ads.AdsRequest;
import vn.quarerio.ads.ErrorCode;

class RetryListener implements AdsListener {
    final InterstitialLoader owner;
    private final AdsRequest adsRequest;
    RetryListener(InterstitialLoader interstitialLoader, AdsRequest adsRequest) {
        owner = interstitialLoader;
        this.adsRequest = adsRequest;
    }

    @Override
    public void onAdsClosed(Ads ads) {
        // Reloading here lets a later showAds call find ready fallback ads again.
        InterstitialLoader.getFallbackAds(owner).loadAds(adsRequest);
    }

    @Override
    public void onAdsFailedToLoad(Ads ads, ErrorCode errorCode) {
    }

    @Override
    public void onAdsLoaded(Ads ads) {
    }

    @Override
    public void onAdsOpened(Ads ads) {
    }

    @Override
    public void onLeaveApplication(Ads ads) {
        InterstitialLoader.getFallbackAds(owner).loadAds(adsRequest);
    }
}
