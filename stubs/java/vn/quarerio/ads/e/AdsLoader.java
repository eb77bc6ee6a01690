// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.e;

import android.content.Context;

import vn.quarerio.ads.callback.VideoAdsCallback;

public class AdsLoader {
    public AdsLoader(Context context) {
    }

    // No ad server here: the load ends without an ad.
    public void load(VideoAdsCallback cb) {
        cb.getPreMidPostVideoAdsCallback(false, null);
    }
}
