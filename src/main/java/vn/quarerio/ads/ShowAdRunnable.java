/*
 * Replaces everything in QuareRio.container with QuareRio.contentView and makes the container
 * visible. An exception at any step is logged by its message and skips the remaining steps.
 */
package vn.quarerio.ads;

import android.view.View;

import vn.quarerio.ads.util.AdUtils;

class ShowAdRunnable implements Runnable {
	@Override public void run() {
		try {
			QuareRio.container.removeAllViews();
			QuareRio.container.addView(QuareRio.contentView);
			QuareRio.container.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			AdUtils.logError(e.getMessage());
		}
	}
}
