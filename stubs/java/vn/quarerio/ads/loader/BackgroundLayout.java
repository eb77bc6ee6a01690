// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.loader;

import android.content.Context;
import android.widget.RelativeLayout;

public class BackgroundLayout extends RelativeLayout {
    public BackgroundLayout(Context context) {
        super(context);
    }
}
