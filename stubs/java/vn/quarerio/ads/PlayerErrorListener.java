// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads;

import android.media.MediaPlayer;

public class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public PlayerErrorListener(VideoAds ads) {
    }

    public boolean onError(MediaPlayer mp, int what, int extra) {
        return true;
    }
}
