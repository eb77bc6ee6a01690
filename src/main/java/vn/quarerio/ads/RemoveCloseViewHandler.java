/*
 * Handles the close action of the close view by detaching the ad container from the root layout,
 * ignoring any failure, and it returns false on every path.
 */
package vn.quarerio.ads;

import vn.quarerio.ads.loader.ActionHandler;

class RemoveCloseViewHandler extends ActionHandler {
    private final VideoAds ads;

    RemoveCloseViewHandler(VideoAds ads) {
        this.ads = ads;
    }

    @Override
    protected boolean handleCloseAction() {
        try {
            VideoAds.getRootLayout(ads).removeView(VideoAds.getAdContainer(ads));
        } catch (Exception e) {
        }
        return false;
    }
}
