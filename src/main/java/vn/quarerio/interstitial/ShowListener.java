/*
 * Shows the owner's main interstitial as soon as a load completes; the other callbacks do nothing.
 */
package vn.quarerio.interstitial;

import vn.quarerio.ads.Ads;
import vn.quarerio.ads.AdsListener;
import vn.quarerio.ads.ErrorCode;

class ShowListener implements AdsListener {
    final InterstitialLoader owner;
    ShowListener(InterstitialLoader interstitialLoader) {
        owner = interstitialLoader;
    }

    @Override
    public void onAdsClosed(Ads ads) {
    }

    @Override
    public void onAdsFailedToLoad(Ads ads, ErrorCode errorCode) {
    }

    @Override
    public void onAdsLoaded(Ads ads) {
        // Unlike LoadListener, there is no isReady check and no exception guard, so a throw from
        // show reaches the caller of this callback.
        InterstitialLoader.getInterstitialAds(owner).show();
    }

    @Override
    public void onAdsOpened(Ads ads) {
    }

    @Override
    public void onLeaveApplication(Ads ads) {

    }
}
