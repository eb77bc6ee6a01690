/*
 * Closes an AdsActivity when a close action arrives: it stops the activity's fallback web view,
 * then finishes the activity. A restore action is acknowledged without any work.
 */
package vn.quarerio.ads;

import vn.quarerio.ads.loader.ActionHandler;

// =====================================================================
//  AdsActivity close handling
// =====================================================================

/** Handles close/restore for a full-screen AdsActivity. */
class ActivityCloseHandler extends ActionHandler {
    final AdsActivity activity;

    ActivityCloseHandler(final AdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleCloseAction() {
        // Any exception thrown while getting or stopping the fallback web view is ignored, so the
        // activity is still finished.
        try {
            AdsActivity.getFallbackWebView(this.activity).stopLoading();
        } catch (Exception e) {
        }
        this.activity.finish();
        return true;
    }

    @Override
    public boolean handleRestoreViewAction() {
        return true;
    }
}
