/*
 * Handles touches on the video ad while a player exists. A touch opens the click-through URL if
 * the settings enable it and the ad is not yet marked paused, and then sets the paused flag.
 * Separately, if playback is running and not finished, it pauses the player, shows the replay
 * button with an image scaled to 200 by 200, and sends the pause tracking request. Every motion
 * event takes this path, not just taps.
 */
package vn.quarerio.ads;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import vn.quarerio.ads.loader.ContextHolder;
import vn.quarerio.ads.model.AdSettings;
import vn.quarerio.ads.util.AdUtils;
import vn.quarerio.ads.util.HttpClients;

class VideoTouchListener implements View.OnTouchListener {

    private static final int[] constants = {
            85, 45, 120, 21, 56
    };

	private static final String label;

	final VideoAds ads;
	
	VideoTouchListener(VideoAds ads) {
		this.ads = ads;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (VideoAds.getVideoPlayer(ads) != null) {			
			final AdSettings adSettings = VideoAds.getAdsInfoHolder().getSettings();
			if (adSettings != null && VideoAds.getAdsInfoHolder().getSettings().isClickThroughEnabled()) {
				// The paused flag gates the click-through, so once it is true, further touches do
				// not reopen the URL.
				if (!VideoAds.isPaused(ads)) {
					AdUtils.openUrl(VideoAds.getAdsContext(ads), VideoAds.getAdsInfoHolder().getSettings().getClickThroughUrl());
					VideoAds.setPaused(ads, true);
				}
			}
			// The isPlaying check keeps a touch on an already paused player from pausing again or
			// resending the pause tracking request.
			if (!VideoAds.isFinished(ads) && VideoAds.getVideoPlayer(ads).isPlaying()) {
				VideoAds.getVideoPlayer(ads).pause();
				VideoAds.getReplayButton().setVisibility(View.VISIBLE);
                // The replay image is decoded and scaled again on each pause rather than reused.
                VideoAds.getReplayButton().setBackgroundDrawable(new BitmapDrawable(AdUtils
                        .decodeScaledBitmap(
                                ContextHolder.BitmapSource.getImageData(),
                                200, 200)));
				AdUtils.logDebug(label);
				HttpClients.sendRequest(VideoAds.getAdsInfoHolder().getTracking().getPauseUrl());
			}
		}
		// Returning false leaves the touch unconsumed, so the view and other handlers still
		// receive it.
		return false;
	}

    // local decrypt
    private static String decrypt(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= constants[i % constants.length];
        }
        return new String(chars).intern();
    }

    static {
        String s = "";
        // Set once at class load and used only as the pause log message.
        label = decrypt(s);
    }

}
