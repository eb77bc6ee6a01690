/*
 * Shows the video ad's HTML content. It attaches the ad container to the root layout if it is not
 * attached yet, then loads the held web content into the view returned by getCloseView. Android
 * requires view changes to happen on the main thread, so this must run there.
 */
package vn.quarerio.ads;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

class LoadWebContentTask implements Runnable {

    private static final int[] constants = {
            10, 43, 80, 118, 24
    };

    private static final String[] strings;

    final VideoAds ads;

    LoadWebContentTask(VideoAds ads) {
        this.ads = ads;
    }

    @Override
    public void run() {
        // The parent check stops the container from being added twice; addView throws if the view
        // already has a parent.
        if (VideoAds.getAdContainer(ads).getParent() == null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            VideoAds.getRootLayout(ads).addView(VideoAds.getAdContainer(ads), params);
        }
        // With a null base URL the page gets an about:blank origin; the third and fourth arguments
        // are the MIME type and the encoding.
        VideoAds.getCloseView(ads)
                .loadDataWithBaseURL(null, VideoAds.getAdsInfoHolder().getWebContent(), strings[1], strings[0], null);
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
                decrypt("")
        };
    }
}
