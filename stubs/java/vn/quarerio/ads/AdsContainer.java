// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads;

import java.util.TimerTask;

public class AdsContainer extends TimerTask {
    private final VideoAds ads;

    public AdsContainer(VideoAds ads, Object extra) {
        this.ads = ads;
    }

    public static VideoAds getVideoAds(AdsContainer container) {
        return container.ads;
    }

    public void run() {
    }
}
