/*
 * Runs against the AdsContainer's video player. It makes the player background transparent, logs a
 * fixed prefix followed by a boolean taken from the playing state, and writes a formatted number
 * into the status text. The number depends on whether initState is 0 and whether the player is
 * playing.
 */
package vn.quarerio.ads;

import android.graphics.Color;
import android.widget.TextView;

import vn.quarerio.ads.util.AdUtils;

/** Clears the player background, logs its playing state and updates the status text. */
class ProgressUpdater implements Runnable {
    final AdsContainer adsContainer;
    /**
     * Set once by the static block and used as the start of each log line.
     */
    private static final String LOG_PREFIX;

    /**
     * These three values are fixed at construction and only used to compute the status number in
     * run().
     */
    private final float fallbackValue;
    private final float baseValue;
    private final float shiftValue;

    // Decodes the obfuscated string constant
    static {
        // Each character is XORed with a key that cycles through five values by position modulo 5,
        // one character per outer pass.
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
                            key = 37;
                            break;
                        case 1:
                            key = 7;
                            break;
                        case 2:
                            key = 29;
                            break;
                        case 3:
                            key = 14;
                            break;
                        default:
                            key = 2;
                            break;
                    }
                    buffer[index] = (char) (key ^ current);
                    index = position + 1;
                    if (length != 0) {
                        break;
                    }
                    buffer = chars;
                    position = index;
                    index = length;
                }
            } while (length > index);
        }
        LOG_PREFIX = new String(chars).intern();
    }

    ProgressUpdater(final AdsContainer adsContainer, final float base, final float shift, final float fallback) {
        this.adsContainer = adsContainer;
        this.baseValue = base;
        this.shiftValue = shift;
        this.fallbackValue = fallback;
    }

    @Override
    public void run() {
        int flag = VideoAds.initState;
        VideoAds.getVideoPlayer(AdsContainer.getVideoAds(this.adsContainer)).setBackgroundColor(Color.TRANSPARENT);
        StringBuilder builder = new StringBuilder(LOG_PREFIX);
        boolean playing = VideoAds.getVideoPlayer(AdsContainer.getVideoAds(this.adsContainer)).isPlaying();
        // With initState 0 the logged value is the inverse of isPlaying; for example, a playing
        // player logs the prefix followed by "false".
        boolean logged = flag == 0 ? !playing : playing;
        AdUtils.logError(builder.append(String.valueOf(logged)).toString());
        TextView view = VideoAds.getStatusText(AdsContainer.getVideoAds(this.adsContainer));
        // isPlaying is queried again here rather than reused. For example, with base 30, shift 5
        // and fallback 0, a playing player shows 30 - 5 = 25; otherwise it shows 30 - 0 = 30.
        view.setText(AdUtils.formatNumber(flag == 0 && VideoAds.getVideoPlayer(AdsContainer.getVideoAds(this.adsContainer)).isPlaying() ? baseValue - shiftValue : baseValue - fallbackValue));
    }
}
