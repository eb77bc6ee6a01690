// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.callback;

import vn.quarerio.ads.model.AdResult;

public interface VideoAdsCallback {
    void getPreMidPostVideoAdsCallback(boolean status, AdResult result);
}
