package vn.quarerio.ads;

import android.app.Activity;

import vn.quarerio.ads.loader.ActionHandler;

/** Stops loading the QuareRio web view and runs the close action on the UI thread. */
class StopLoadingHandler extends ActionHandler {
    private final Activity activity;

    StopLoadingHandler(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleCloseAction() {
        try {
            QuareRio.webView.stopLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.activity.runOnUiThread(new CloseActionRunnable(this));
        return true;
    }

    @Override
    public boolean handleRestoreViewAction() {
        return true;
    }
}
