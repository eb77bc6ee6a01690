/*
 * Detaches the shared QuareRio.adView from the container it was given. Any exception thrown by
 * removeView is printed as a stack trace instead of being passed on.
 */
package vn.quarerio.ads;

import android.view.ViewGroup;

class RemoveViewRunnable implements Runnable {
	
	final ViewGroupCloseHandler owner;
	private final ViewGroup container;

	RemoveViewRunnable(ViewGroupCloseHandler owner, final ViewGroup container) {
        this.owner = owner;
		this.container = container;
	}
	
	@Override public void run() {
		try {
			container.removeView(QuareRio.adView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
