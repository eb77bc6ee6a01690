/*
 * Runnable that sets the view obtained from its ViewCloseHandler owner to GONE when run.
 */
package vn.quarerio.ads;

import android.view.View;

class HideViewRunnable implements Runnable {
    final ViewCloseHandler owner;

    HideViewRunnable(ViewCloseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ViewCloseHandler.getView(owner).setVisibility(View.GONE);
    }
}
