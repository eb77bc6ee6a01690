/*
 * Key listener that ToggleAdRunnable sets on QuareRio.webView. It consumes every back-key event
 * and, on key release, reports false with its stored key through QuareRio.notifyResult. Other keys
 * pass through unconsumed.
 */
package vn.quarerio.ads;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {

	final ToggleAdRunnable owner;
	private final String key;

    BackKeyListener(ToggleAdRunnable owner, final String key) {
        this.owner = owner;
		this.key = key;
    }

    @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		// Down and repeat events are still consumed, so they do not propagate further, but only
		// the release reports, giving one call per press.
		if (event.getAction() == KeyEvent.ACTION_UP) {
			QuareRio.notifyResult(false, key);
		}
        return true;
    }

}
