// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.d;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageCache {
    public ImageCache(Context context) {
    }

    public Bitmap getBitmap(String url) {
        return null;
    }
}
