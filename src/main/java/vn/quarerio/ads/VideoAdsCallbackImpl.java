/*
 * Receives the result of a video ad load and routes it. A false status or a null result both log,
 * notify the static listener with NO_FILL, and finish the ad activity. A success sends the
 * impression tracking request, stores the result through the static VideoAds.setAdsInfo, and
 * reports the ad as loaded. The listener is optional everywhere, so each call on it is
 * null-checked.
 */
package vn.quarerio.ads;

import vn.quarerio.ads.callback.VideoAdsCallback;
import vn.quarerio.ads.model.AdResult;
import vn.quarerio.ads.util.AdUtils;
import vn.quarerio.ads.util.HttpClients;

class VideoAdsCallbackImpl implements VideoAdsCallback {

    private static final int[] constants = {
            98, 105, 50, 96, 110
    };

    private static final String[] strings;

    final VideoAds ads;

    VideoAdsCallbackImpl(VideoAds ads) {
        this.ads = ads;
    }

    @Override
    public void getPreMidPostVideoAdsCallback(boolean status, AdResult vastLoadResult) {
        // Status is checked first, so a false status finishes the activity even when a result was
        // supplied.
        if (!status) {
            AdUtils.logDebug(strings[3]);
            if (VideoAds.adsListener != null) {
                VideoAds.adsListener.onAdsFailedToLoad(ads, ErrorCode.NO_FILL);
            }
            ads.finishActivity();
            return;
        }

        if (vastLoadResult == null) {
            AdUtils.logDebug(strings[1]);
            if (VideoAds.adsListener != null) {
                VideoAds.adsListener.onAdsFailedToLoad(ads, ErrorCode.NO_FILL);
            }
            ads.finishActivity();
            return;
        }

        AdUtils.logDebug(strings[2]);
        AdUtils.logDebug(strings[0]);
        // The impression is sent before the result is stored and before onAdsLoaded, so it is sent
        // even when no listener is registered.
        HttpClients.sendRequest(vastLoadResult.getTracking().getImpressionUrl());

        // Stored before notifying, so a listener that reacts to onAdsLoaded can already read the
        // new ad info.
        VideoAds.setAdsInfo(vastLoadResult);
        if (VideoAds.adsListener != null) {
            VideoAds.adsListener.onAdsLoaded(ads);
        }
    }

    // XORs each character with the key, cycling through the key
    private static String decrypt(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= constants[i % constants.length];
        }
        return new String(chars).intern();
    }

    static {
        strings = new String[] {
                decrypt(""),
                decrypt(""),
                decrypt(""),
                decrypt("")
        };
    }

}
