/*
 * Load callback that, on success, posts an AddViewRunnable to QuareRio.handler with the activity,
 * position code and container it was built with, so the view is added on that handler's thread. A
 * failure is ignored.
 */
package vn.quarerio.ads;

import android.app.Activity;
import android.view.ViewGroup;

import vn.quarerio.ads.loader.LoadCallback;

class AdLoadCallback implements LoadCallback {
	
	private final Activity activity;
	private final int position;
	private final ViewGroup container;
	
	AdLoadCallback(final Activity activity, final int position, final ViewGroup container) {
		this.activity = activity;
		this.position = position;
		this.container = container;
	}

	@Override public void onDone() {
		QuareRio.handler.post(new AddViewRunnable(this, activity, position, container));
	}

	@Override public void onFail(ErrorCode code) {
	}
}
