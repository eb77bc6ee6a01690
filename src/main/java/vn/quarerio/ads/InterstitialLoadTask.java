/*
 * Loads an interstitial ad on whatever thread runs it. It asks InterstitialAds for the request
 * URL, sends a GET request, and then checks the result in order: no response, a non-200 status,
 * then an unparsable body. Each of those failures goes to requestUrlFailedHandler with
 * INVALID_REQUEST. On success it marks the ads object as loaded and notifies its listener, and a
 * missing listener is also reported as a failure.
 */
package vn.quarerio.ads;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

import vn.quarerio.ads.util.AdUtils;
import vn.quarerio.ads.util.HttpClients;

class InterstitialLoadTask implements Runnable {

    private static final int[] constants = {
            31, 66, 10, 14, 1
    };

    private static final String[] strings;

    final InterstitialAds ads;

    InterstitialLoadTask(InterstitialAds ads) {
        this.ads = ads;
    }

    @Override
    public void run() {
        String requestUrl = InterstitialAds.getRequestUrl(ads);
        // A missing URL only logs and returns, without calling requestUrlFailedHandler, so the ads
        // object gets no failure callback in this case.
        if (requestUrl == null) {
            AdUtils.logError(strings[2]);
            return;
        }

        String requestUrlAndPayload = InterstitialAds.getRequestUrl(ads);
        HttpResponse response = HttpClients.get(requestUrlAndPayload);
        if (response == null) {
            AdUtils.logError(strings[5]);
            ads.requestUrlFailedHandler(ErrorCode.INVALID_REQUEST);
            return;
        }

        int statusCode = response.getStatusLine().getStatusCode();
        AdUtils.logDebug(strings[4] + statusCode);

        JSONObject jsonObject = HttpClients.parseJson(response.getEntity());
        if (statusCode != 200) {
            AdUtils.logError(strings[3] + statusCode);
            ads.requestUrlFailedHandler(ErrorCode.INVALID_REQUEST);
            return;
        }

        if (jsonObject == null) {
            AdUtils.logError(strings[0]);
            ads.requestUrlFailedHandler(ErrorCode.INVALID_REQUEST);
            return;
        }

        InterstitialAds.setLoaded(ads, true);

        AdsListener listener = InterstitialAds.getListener(ads);
        if (listener != null) {
            InterstitialAds.getListener(ads).onAdsLoaded(ads);
        } else {
            AdUtils.logError(strings[1]);
            ads.requestUrlFailedHandler(ErrorCode.INVALID_REQUEST);
        }
    }

    // XORs each character with the key, cycling through the key
    private static String decrypt(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The index i % 5 restarts the five-value key every five characters; for example,
            // index 5 uses 31 again, like index 0.
            chars[i] ^= constants[i % constants.length];
        }
        return new String(chars).intern();
    }

    static {
        // Built once at class load; run uses the six entries only as log message text.
        strings = new String[] {
                decrypt(""),
                decrypt(""),
                decrypt(""),
                decrypt(""),
                decrypt(""),
                decrypt("")
        };
    }

}
