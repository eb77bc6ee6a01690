// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads;

import android.media.MediaPlayer;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public PlaybackCompletionListener(VideoAds ads) {
    }

    public void onCompletion(MediaPlayer mp) {
    }
}
