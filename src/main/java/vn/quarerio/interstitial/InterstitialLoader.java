/*
 * Manages two InterstitialAds built from the same context. A fallback one starts loading in the
 * constructor and is shown by showAds, and a main one is loaded by preloadAds. Each entry point
 * returns early when the AdUtils config holds a given key. While DraggableLayout.sState is 0, it
 * also requires a given property to equal a table string before returning. Request parameters and
 * config keys come from lookupStrings. The listener classes reach both instances through the
 * static accessors: they show the main ads once loaded and reload the fallback ads after a close
 * or after the user leaves the app.
 */
package vn.quarerio.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import vn.quarerio.ads.AdsRequest;
import vn.quarerio.ads.InterstitialAds;
import vn.quarerio.ads.util.AdUtils;

public class InterstitialLoader {
    /**
     * Fixed slots: 4, 2 and 0 gate showAds, and 8, 11 and 7 gate preloadAds. The pair 6, 5 goes to
     * the first fallback load, 1, 3 to the fallback reload, and 10, 9 to the main load.
     */
    private static final String lookupStrings[] = new String[12];
    // XOR-obfuscated lookup strings, decoded at class load
    static {
        // Each block turns a literal into a char array and XORs every char with one of five keys
        // picked by its index modulo 5. It then interns the result into its slot. All twelve
        // blocks use the same five keys in the same order.
        final char chars0[] = "".toCharArray();
        for (int i = 0; i < chars0.length; i++)
            switch (i % 5) {
            case 0:
                chars0[i] ^= 0x42;
                break;
            case 1:
                chars0[i] ^= 0x66;
                break;
            case 2:
                chars0[i] ^= 0x38;
                break;
            case 3:
                chars0[i] ^= 0x0c;
                break;
            default:
                chars0[i] ^= 0x23;
                break;
            }
        lookupStrings[0] = new String(chars0).intern();
        final char chars1[] = "".toCharArray();
        for (int i = 0; i < chars1.length; i++)
            switch (i % 5) {
            case 0:
                chars1[i] ^= 0x42;
                break;
            case 1:
                chars1[i] ^= 0x66;
                break;
            case 2:
                chars1[i] ^= 0x38;
                break;
            case 3:
                chars1[i] ^= 0x0c;
                break;
            default:
                chars1[i] ^= 0x23;
                break;
            }
        lookupStrings[1] = new String(chars1).intern();
        final char chars2[] = "".toCharArray();
        for (int i = 0; i < chars2.length; i++)
            switch (i % 5) {
            case 0:
                chars2[i] ^= 0x42;
                break;
            case 1:
                chars2[i] ^= 0x66;
                break;
            case 2:
                chars2[i] ^= 0x38;
                break;
            case 3:
                chars2[i] ^= 0x0c;
                break;
            default:
                chars2[i] ^= 0x23;
                break;
            }
        lookupStrings[2] = new String(chars2).intern();
        final char chars3[] = "".toCharArray();
        for (int i = 0; i < chars3.length; i++)
            switch (i % 5) {
            case 0:
                chars3[i] ^= 0x42;
                break;
            case 1:
                chars3[i] ^= 0x66;
                break;
            case 2:
                chars3[i] ^= 0x38;
                break;
            case 3:
                chars3[i] ^= 0x0c;
                break;
            default:
                chars3[i] ^= 0x23;
                break;
            }
        lookupStrings[3] = new String(chars3).intern();
        final char chars4[] = "".toCharArray();
        for (int i = 0; i < chars4.length; i++)
            switch (i % 5) {
            case 0:
                chars4[i] ^= 0x42;
                break;
            case 1:
                chars4[i] ^= 0x66;
                break;
            case 2:
                chars4[i] ^= 0x38;
                break;
            case 3:
                chars4[i] ^= 0x0c;
                break;
            default:
                chars4[i] ^= 0x23;
                break;
            }
        lookupStrings[4] = new String(chars4).intern();
        final char chars5[] = "".toCharArray();
        for (int i = 0; i < chars5.length; i++)
            switch (i % 5) {
            case 0:
                chars5[i] ^= 0x42;
                break;
            case 1:
                chars5[i] ^= 0x66;
                break;
            case 2:
                chars5[i] ^= 0x38;
                break;
            case 3:
                chars5[i] ^= 0x0c;
                break;
            default:
                chars5[i] ^= 0x23;
                break;
            }
        lookupStrings[5] = new String(chars5).intern();
        final char chars6[] = "".toCharArray();
        for (int i = 0; i < chars6.length; i++)
            switch (i % 5) {
            case 0:
                chars6[i] ^= 0x42;
                break;
            case 1:
                chars6[i] ^= 0x66;
                break;
            case 2:
                chars6[i] ^= 0x38;
                break;
            case 3:
                chars6[i] ^= 0x0c;
                break;
            default:
                chars6[i] ^= 0x23;
                break;
            }
        lookupStrings[6] = new String(chars6).intern();
        final char chars7[] = "".toCharArray();
        for (int i = 0; i < chars7.length; i++)
            switch (i % 5) {
            case 0:
                chars7[i] ^= 0x42;
                break;
            case 1:
                chars7[i] ^= 0x66;
                break;
            case 2:
                chars7[i] ^= 0x38;
                break;
            case 3:
                chars7[i] ^= 0x0c;
                break;
            default:
                chars7[i] ^= 0x23;
                break;
            }
        lookupStrings[7] = new String(chars7).intern();
        final char chars8[] = "".toCharArray();
        for (int i = 0; i < chars8.length; i++)
            switch (i % 5) {
            case 0:
                chars8[i] ^= 0x42;
                break;
            case 1:
                chars8[i] ^= 0x66;
                break;
            case 2:
                chars8[i] ^= 0x38;
                break;
            case 3:
                chars8[i] ^= 0x0c;
                break;
            default:
                chars8[i] ^= 0x23;
                break;
            }
        lookupStrings[8] = new String(chars8).intern();
        final char chars9[] = "".toCharArray();
        for (int i = 0; i < chars9.length; i++)
            switch (i % 5) {
            case 0:
                chars9[i] ^= 0x42;
                break;
            case 1:
                chars9[i] ^= 0x66;
                break;
            case 2:
                chars9[i] ^= 0x38;
                break;
            case 3:
                chars9[i] ^= 0x0c;
                break;
            default:
                chars9[i] ^= 0x23;
                break;
            }
        lookupStrings[9] = new String(chars9).intern();
        final char chars10[] = "".toCharArray();
        for (int i = 0; i < chars10.length; i++)
            switch (i % 5) {
            case 0:
                chars10[i] ^= 0x42;
                break;
            case 1:
                chars10[i] ^= 0x66;
                break;
            case 2:
                chars10[i] ^= 0x38;
                break;
            case 3:
                chars10[i] ^= 0x0c;
                break;
            default:
                chars10[i] ^= 0x23;
                break;
            }
        lookupStrings[10] = new String(chars10).intern();
        final char chars11[] = "".toCharArray();
        for (int i = 0; i < chars11.length; i++)
            switch (i % 5) {
            case 0:
                chars11[i] ^= 0x42;
                break;
            case 1:
                chars11[i] ^= 0x66;
                break;
            case 2:
                chars11[i] ^= 0x38;
                break;
            case 3:
                chars11[i] ^= 0x0c;
                break;
            default:
                chars11[i] ^= 0x23;
                break;
            }
        lookupStrings[11] = new String(chars11).intern();
    }

    /**
     * new Handler() binds to the calling thread's Looper and throws if that thread has none, so
     * the loader must be built on a Looper thread such as the main thread.
     */
    private Handler handler;
    private Activity activity;
    private InterstitialAds fallbackAds;
    private InterstitialAds interstitialAds;
    public InterstitialLoader(Context context) {
        handler = new Handler();

        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        activity = (Activity) context;
        interstitialAds = new InterstitialAds(context);
        fallbackAds = new InterstitialAds(context);
        // The fallback ads start loading at once, so a later showAds call can find them ready.
        final AdsRequest adsRequest = new AdsRequest();
        adsRequest.setExtParams(lookupStrings[6], lookupStrings[5]);
        fallbackAds.loadAds(adsRequest);
        // LoadListener shows the main ads as soon as they load, until preloadAds attaches another
        // listener.
        interstitialAds.setAdsListener(new LoadListener(this));
        // AdUtils.counter is bumped once for each loader built while sState is not 0.
        if (DraggableLayout.sState != 0) {
            AdUtils.counter++;
        }
    }

    public void showAds() {
        boolean found = AdUtils.getConfig(activity).containsKey(
                lookupStrings[4]);
        // In state 0, key 4 alone does not stop the call: the property under key 2 must also equal
        // string 0. Any other state returns on the key alone. For example, with key 4 present and
        // property 2 unset, ads show in state 0 and the call returns early in state 1.
        switch (DraggableLayout.sState) {
        case 0:
            if (found)
                found = lookupStrings[0].equals(AdUtils.getConfig(activity).getProperty(
                        lookupStrings[2]));
            break;
        }
        if (found)
            return;
        final AdsRequest adsRequest = new AdsRequest();

        adsRequest.setExtParams(lookupStrings[1], lookupStrings[3]);
        boolean adIsReady = fallbackAds != null;

        adIsReady &= fallbackAds.isReady();

        // The fallback ads are shown only when they report ready. Otherwise the call does nothing
        // and starts no new load.
        if (adIsReady) {
            // The listener is replaced right before show. RetryListener carries the request built
            // above for the reload that follows a close or a leave.
            fallbackAds.setAdsListener(new RetryListener(this, adsRequest));
            fallbackAds.show();
        }
    }

    /**
     * Package-private accessors let the listener classes reach both instances without exposing the
     * fields.
     */
    static InterstitialAds getInterstitialAds(InterstitialLoader loader) {
        return loader.interstitialAds;
    }

    static InterstitialAds getFallbackAds(InterstitialLoader loader) {
        return loader.fallbackAds;
    }

    /**
     * Uses the same gate as showAds, with key 8, property key 11 and string 7.
     */
    public void preloadAds() {
        boolean found = AdUtils.getConfig(activity).containsKey(
                lookupStrings[8]);
        switch (DraggableLayout.sState) {
        case 0:
            if (found)
                found = lookupStrings[7].equals(AdUtils.getConfig(activity).getProperty(
                        lookupStrings[11]));
            break;
        }
        if (found)
            return;

        final AdsRequest adsRequest = new AdsRequest();
        adsRequest.setExtParams(lookupStrings[10], lookupStrings[9]);
        // The load starts before ShowListener is attached, so LoadListener from the constructor is
        // the listener until the next line. After that, ShowListener shows each completed load.
        interstitialAds.loadAds(adsRequest);
        interstitialAds.setAdsListener(new ShowListener(this));
    }

}
