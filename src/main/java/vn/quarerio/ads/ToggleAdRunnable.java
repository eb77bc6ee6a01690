/*
 * Shows or hides QuareRio.container, and does nothing unless VideoAds.initState is 0. Showing
 * starts an AdFetchRunnable on a new thread, attaches a BackKeyListener carrying the key to
 * QuareRio.webView, re-adds the web view to the container and makes the container visible. Hiding
 * sets the container to GONE.
 */
package vn.quarerio.ads;

import android.view.View;

import vn.quarerio.ads.util.AdUtils;

class ToggleAdRunnable implements Runnable {
	private final boolean visible;
	private final String key;
	ToggleAdRunnable(final boolean visible, final String key) {
		this.visible = visible;
		this.key = key;
	}
	@Override public void run() {
		int flag = VideoAds.initState;
		if(flag != 0) {
			return;
		}
		try {
			if(visible) {
				new Thread(new AdFetchRunnable(this)).start();

				QuareRio.webView.setOnKeyListener(new BackKeyListener(this, this.key));
				try {
					// The web view is removed first so the addView below does not fail because the
					// view already has a parent; a failed removal is only logged.
					QuareRio.container.removeView(QuareRio.webView);
				} catch (Exception e) {
					AdUtils.logError(e.getMessage());
				}
				QuareRio.container.addView(QuareRio.webView);
				QuareRio.container.setVisibility(View.VISIBLE);
			} else {
				QuareRio.container.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			AdUtils.logError(e.getMessage());
		}
	}
}
