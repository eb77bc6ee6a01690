// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.loader;

import android.content.Context;
import android.widget.VideoView;

public class AdInfo extends VideoView {
    public AdInfo(Context context) {
        super(context);
    }
}
