/*
 * Bridges RestoreCallback to ActionHandler by forwarding restoreView to handleRestoreViewAction,
 * behaving the same as RestoreCallbackOne.
 */
package vn.quarerio.ads.loader;

import vn.quarerio.ads.util.RestoreCallback;

class RestoreCallbackTwo implements RestoreCallback {

    final ActionHandler owner;

    RestoreCallbackTwo(ActionHandler handler) {
        owner = handler;
    }

    @Override
    public void restoreView() {
        owner.handleRestoreViewAction();
    }

}
