// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.util;

import android.content.Context;

public class Reporter {
    public static void report(Context context, String url) {
    }
}
