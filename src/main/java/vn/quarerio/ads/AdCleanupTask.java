package vn.quarerio.ads;

import vn.quarerio.ads.util.AdUtils;

// =====================================================================
//  AdsContainer helper: drop ad if it never starts
// =====================================================================

/**
 * If the video ad has not started, removes its views and notifies VideoAds.
 */
class AdCleanupTask implements Runnable {
    final AdsContainer adsContainer;

    AdCleanupTask(final AdsContainer adsContainer) {
        this.adsContainer = adsContainer;
    }

    @Override
    public void run() {
        try {
            VideoAds ads = AdsContainer.getVideoAds(this.adsContainer);
            if (VideoAds.initState == 0) {
                // Nothing to clean up once the ad has started
                if (VideoAds.isStarted(ads)) {
                    return;
                }
                VideoAds.getRootLayout(AdsContainer.getVideoAds(this.adsContainer)).removeAllViews();
                ads = AdsContainer.getVideoAds(this.adsContainer);
            }
            VideoAds.callOnAdStarted(ads);
        } catch (Exception e) {
            AdUtils.logError(e.getMessage());
        }
    }
}
