/*
 * On close, stops the shared QuareRio web view and posts a RemoveViewRunnable for the given
 * container to the inherited handler. Restore is only acknowledged.
 */
package vn.quarerio.ads;

import android.view.ViewGroup;

import vn.quarerio.ads.loader.ActionHandler;

/** Stops loading the QuareRio web view and posts the removal from the container. */
class ViewGroupCloseHandler extends ActionHandler {
    private final ViewGroup container;

    ViewGroupCloseHandler(final ViewGroup container) {
        this.container = container;
    }

    @Override
    public boolean handleCloseAction() {
        // A failure here is printed and ignored, so the removal is still posted.
        try {
            QuareRio.webView.stopLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The removal runs later through the handler, not during this call.
        handler.post(new RemoveViewRunnable(this, container));
        return true;
    }

    @Override
    public boolean handleRestoreViewAction() {
        return true;
    }
}
