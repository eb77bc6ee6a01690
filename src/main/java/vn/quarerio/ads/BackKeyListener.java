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
		QuareRio.notifyResult(false, key);
        return true;
    }

}
