/*
 * Places the shared QuareRio.adView inside a container; AdLoadCallback posts it. It converts the
 * ad's size from density-independent units to pixels and, when VideoAds.initState is 0, positions
 * the view from a numeric position code. It then adds the view with those pixel dimensions and may
 * advance initState.
 */
package vn.quarerio.ads;

import android.app.Activity;
import android.view.ViewGroup;

import vn.quarerio.ads.util.AdUtils;
import vn.quarerio.ads.util.DeviceInfo;

class AddViewRunnable implements Runnable {
	
	final AdLoadCallback owner;
	private final Activity activity;
	private final int position;
	private final ViewGroup container;

    AddViewRunnable(AdLoadCallback owner, final Activity activity, final int position, final ViewGroup container) {
        this.owner = owner;
		this.activity = activity;
		this.position = position;
		this.container = container;
	}
	
	@Override public void run() {
        int flag = VideoAds.initState;
        DeviceInfo dInfo = new DeviceInfo(activity);
        float scale = activity.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: a 320-wide ad at density 2.0 gives (int)(640 + 0.5) = 640,
        // and at density 1.5 gives (int)(480.5) = 480.
        int w = (int) (QuareRio.adView.getAdWidth() * scale + 0.5f);
        int h = (int) (scale * QuareRio.adView.getAdHeight() + 0.5f);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(w, h);
		// Codes 1 to 3 pin the view to the bottom (left, right, centre), 5 and 6 to 20 px from the
		// top (right, centre), and 7 to 9 to the vertical middle (left, right, centre). Any other
		// code falls back to bottom-left like 1. Code 4 sets a translation instead of a position.
		if(flag == 0) {
			switch (position) {
				case 1:
					QuareRio.adView.setX(0);
					QuareRio.adView.setY(dInfo.getHeight() - h);
					break;
				case 2:
					QuareRio.adView.setX(dInfo.getWidth() - w);
					QuareRio.adView.setY(dInfo.getHeight() - h);
					break;
				case 3:
					// Centring example: a screen width of 1080 and a w of 640 put the left edge at
					// (1080 - 640) / 2 = 220.
					QuareRio.adView.setX((dInfo.getWidth() - w) / 2);
					QuareRio.adView.setY(dInfo.getHeight() - h);
					break;
				case 4:
					QuareRio.adView.setTranslationX(0);
					QuareRio.adView.setTranslationY(20);
					break;
				case 5:
					QuareRio.adView.setX(dInfo.getWidth() - w);
					QuareRio.adView.setY(20);
					break;
				case 6:
					QuareRio.adView.setX((dInfo.getWidth() - w) / 2);
					QuareRio.adView.setY(20);
					break;
				case 7:
					QuareRio.adView.setX(0);
					QuareRio.adView.setY((dInfo.getHeight() - h) / 2);
					break;
				case 8:
					QuareRio.adView.setX(dInfo.getWidth() - w);
					QuareRio.adView.setY((dInfo.getHeight() - h) / 2);
					break;
				case 9:
					QuareRio.adView.setX((dInfo.getWidth() - w) / 2);
					QuareRio.adView.setY((dInfo.getHeight() - h) / 2);
					break;
				default:
					QuareRio.adView.setX(0);
					QuareRio.adView.setY(dInfo.getHeight() - h);
					break;
			}
		} else {
			// With a nonzero state only Y is set, and X keeps whatever value it held.
			QuareRio.adView.setY(dInfo.getHeight() - h);
		}
		container.addView(QuareRio.adView, params);
		// initState becomes one past the value read at the start, but only when AdUtils.counter is
		// nonzero. A nonzero state makes later runs here set only Y, and makes ToggleAdRunnable
		// return early.
		if(AdUtils.counter != 0) {
            VideoAds.initState = flag + 1;
        }
    }
}
