// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import vn.quarerio.ads.loader.AdWebView;

public class QuareRio {
    public static Handler handler;
    public static AdWebView webView;
    public static ViewGroup container;
    public static View contentView;
    public static AdsView adView;

    public static void notifyResult(boolean success, String key) {
    }

    public static void setAdVisible(boolean visible, String key) {
    }
}
