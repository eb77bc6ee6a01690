// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.loader;

import android.content.Context;
import android.webkit.WebView;

import java.io.IOException;

import vn.quarerio.ads.ErrorCode;

public class AdWebView extends WebView {
    public long timeout;
    public static boolean disabled;

    public AdWebView(Context context) {
        super(context);
    }

    public void setActionHandler(ActionHandler handler) {
    }

    // No ad server here: every load ends without an ad.
    public void loadAd(String url, LoadCallback cb) {
        cb.onFail(ErrorCode.NO_FILL);
    }

    public String readData() throws IOException {
        return null;
    }

    public boolean isReady() {
        return false;
    }

    public boolean isLoaded() {
        return false;
    }

    public static void dispatch(AdWebView view, String message) {
    }
}
