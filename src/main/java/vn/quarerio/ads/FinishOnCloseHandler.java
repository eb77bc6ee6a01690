/*
 * Handles the close action of the HTML overlay: it sends the close tracking request, cancels the
 * playback timer task and sends the finish tracking request, then returns whatever the base
 * handler returns.
 */
package vn.quarerio.ads;

import vn.quarerio.ads.loader.ActionHandler;
import vn.quarerio.ads.util.HttpClients;

class FinishOnCloseHandler extends ActionHandler {
    private final VideoAds ads;

    FinishOnCloseHandler(VideoAds ads) {
        this.ads = ads;
    }

    @Override
    protected boolean handleCloseAction() {
        HttpClients.sendRequest(VideoAds.getAdsInfoHolder().getTracking().getCloseUrl());
        ads.stopTimer();
        ads.finishActivity();
        return super.handleCloseAction();
    }
}
