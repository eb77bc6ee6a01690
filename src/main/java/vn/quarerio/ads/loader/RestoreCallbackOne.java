/*
 * Adapts ActionHandler to RestoreCallback: restoreView forwards straight to the handler's
 * handleRestoreViewAction and adds no logic of its own.
 */
package vn.quarerio.ads.loader;

import vn.quarerio.ads.util.RestoreCallback;

class RestoreCallbackOne implements RestoreCallback {

    final ActionHandler owner;

    RestoreCallbackOne(ActionHandler handler) {
        owner = handler;
    }

    @Override
    public void restoreView() {
        owner.handleRestoreViewAction();
    }

}
