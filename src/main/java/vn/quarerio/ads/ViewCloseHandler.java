/*
 * Closes an AdsView. When initState is 0 and AdsView.shouldHide allows it, the view is hidden by
 * posting a HideViewRunnable to the inherited handler.
 */
package vn.quarerio.ads;

import vn.quarerio.ads.loader.ActionHandler;

// =====================================================================
//  AdsView close handling
// =====================================================================

/** Handles close/restore for an AdsView. */
class ViewCloseHandler extends ActionHandler {
    final AdsView view;

    ViewCloseHandler(final AdsView view) {
        this.view = view;
    }

    /**
     * Gives other classes access to the wrapped view.
     */
    static AdsView getView(ViewCloseHandler closeHandler) {
        return closeHandler.view;
    }

    @Override
    public boolean handleCloseAction() {
        boolean result = AdsView.shouldHide(this.view);
        int flag = VideoAds.initState;
        // With initState 0 this always returns true, even when nothing is posted. Otherwise the
        // shouldHide result is returned as is.
        if (flag == 0) {
            if (result) {
                handler.post(new HideViewRunnable(this));
            }
            result = true;
        }
        return result;
    }

    @Override
    public boolean handleRestoreViewAction() {
        return true;
    }
}
