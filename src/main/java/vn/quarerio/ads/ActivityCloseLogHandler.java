/*
 * Closes an AdsActivity by stopping its main web view and finishing the activity, and logs any
 * error from stopping. A restore action is only acknowledged.
 */
package vn.quarerio.ads;

import vn.quarerio.ads.loader.ActionHandler;
import vn.quarerio.ads.util.AdUtils;

/** Handles close/restore for a standalone AdsActivity (with logging). */
class ActivityCloseLogHandler extends ActionHandler {
    final AdsActivity activity;

    ActivityCloseLogHandler(final AdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleCloseAction() {
        try {
            AdsActivity.getWebView(this.activity).stopLoading();
        } catch (Exception e) {
            // A failure to stop loading is logged but does not prevent finish() below.
            AdUtils.logError(e.getMessage());
        }
        this.activity.finish();
        return true;
    }

    @Override
    public boolean handleRestoreViewAction() {
        return true;
    }
}
