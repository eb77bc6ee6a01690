/*
 * Shows the owning loader's main interstitial once it loads, and ignores every other callback.
 */
package vn.quarerio.interstitial;

import vn.quarerio.ads.Ads;
import vn.quarerio.ads.AdsListener;
import vn.quarerio.ads.ErrorCode;

class LoadListener implements AdsListener {
    final InterstitialLoader owner;
    LoadListener(InterstitialLoader interstitialLoader) {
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
        try {
            // In state 0 the ad is shown only if isReady is true. Other states show without that
            // check. Any exception from show is swallowed.
            switch (DraggableLayout.sState) {
            case 0:
                if (!InterstitialLoader.getInterstitialAds(owner).isReady())
                    return;
                break;
            default:
                break;
            }
            InterstitialLoader.getInterstitialAds(owner).show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onAdsOpened(Ads ads) {
    }

    @Override
    public void onLeaveApplication(Ads ads) {

    }
}
