// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads;

import android.media.MediaPlayer;

public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public PlayerPreparedListener(VideoAds ads) {
    }

    public void onPrepared(MediaPlayer mp) {
    }
}
