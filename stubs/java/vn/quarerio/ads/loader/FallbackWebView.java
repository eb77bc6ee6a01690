// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.loader;

import android.content.Context;
import android.view.View;

public class FallbackWebView extends AdWebView {
    public FallbackWebView(Context context) {
        super(context);
    }

    public View getContainer() {
        return this;
    }
}
