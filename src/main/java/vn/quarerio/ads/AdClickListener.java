/*
 * Reacts to a tap on the video ad. With initState 0 it may start the player, depending on the
 * autoplay and click-disabled settings, and restarts the ad if it has finished. Any other
 * initState value always restarts the ad. It then sets a new background bitmap on the replay
 * button and sends a request to the ad's tracking URL.
 */
package vn.quarerio.ads;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;

import vn.quarerio.ads.loader.ContextHolder;
import vn.quarerio.ads.util.AdUtils;
import vn.quarerio.ads.util.HttpClients;

// =====================================================================
//  Video click handling
// =====================================================================

/** Handles clicks on the video ad: starts playback, restarts a finished ad and restyles the replay button. */
class AdClickListener implements View.OnClickListener {
    /**
     * Set once by the static block below and logged on every click.
     */
    private static final String DEBUG_MESSAGE;

    final VideoAds videoAds;

    // Decodes the obfuscated string constant
    static {
        // Each character is XORed with one of five fixed keys, picked by its position modulo 5, so
        // the keys repeat every five characters; the result is interned.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        if (length <= 1 || length > index) {
            do {
                int position = index;
                char[] buffer = chars;
                while (true) {
                    char current = buffer[index];
                    int key;
                    switch (position % 5) {
                        case 0:
                            key = 41;
                            break;
                        case 1:
                            key = 86;
                            break;
                        case 2:
                            key = 54;
                            break;
                        case 3:
                            key = 56;
                            break;
                        default:
                            key = 49;
                            break;
                    }
                    buffer[index] = (char) (key ^ current);
                    index = position + 1;
                    // When the array is not empty, the inner loop handles exactly one character
                    // per pass, and the outer do-while moves on until index reaches length.
                    if (length != 0) {
                        break;
                    }
                    buffer = chars;
                    position = index;
                    index = length;
                }
            } while (length > index);
        }
        DEBUG_MESSAGE = new String(chars).intern();
    }

    AdClickListener(final VideoAds videoAds) {
        this.videoAds = videoAds;
    }

    @Override
    public void onClick(final View v) {
        // initState is read once, so every branch in this click sees the same value.
        int flag = VideoAds.initState;
        AdUtils.logDebug(AdClickListener.DEBUG_MESSAGE);
        if (flag == 0) {
            // Start playback when autoplay is on, or when it is off and clicks are not disabled
            if (VideoAds.getVideoPlayer(this.videoAds) != null
                    && (VideoAds.isAutoPlay(this.videoAds)
                    || !VideoAds.isAutoPlay(this.videoAds) && !VideoAds.getAdsInfoHolder().isClickDisabled())) {
                // A timeout is scheduled only in the tap-to-play case, where autoplay is off and
                // clicks are allowed.
                if (!VideoAds.isAutoPlay(this.videoAds) && !VideoAds.getAdsInfoHolder().isClickDisabled())
                    VideoAds.callScheduleTimeout(this.videoAds);
                VideoAds.getVideoPlayer(this.videoAds).setBackgroundColor(Color.TRANSPARENT);

                VideoAds.getVideoPlayer(this.videoAds).start();
            }

            // The ad is restarted after any start attempt, so a finished ad plays again on the
            // next click.
            if (VideoAds.isFinished(this.videoAds)) {
                this.videoAds.restart();
            }
        } else {
            this.videoAds.restart();
        }
        // Hide the replay button and set its icon
        Button button = VideoAds.getReplayButton();
        // The replay button is hidden only when initState is 0; otherwise it keeps its current
        // visibility.
        if (flag == 0) {
            if (button != null) {
                VideoAds.getReplayButton().setVisibility(View.GONE);
            }
            button = VideoAds.getReplayButton();
        }
        // The bitmap comes from BitmapSource and is decoded at a scale of 200 by 200.
        button.setBackgroundDrawable(new BitmapDrawable(AdUtils.decodeScaledBitmap(ContextHolder.BitmapSource.getImageData(), 200, 200)));
        // The tracking request is sent on every click, whichever branch ran above.
        HttpClients.sendRequest(VideoAds.getAdsInfoHolder().getAdInfo().getTrackingUrl());
    }
}
