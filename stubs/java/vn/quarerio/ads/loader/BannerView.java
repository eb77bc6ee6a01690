// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.loader;

import android.content.Context;
import android.view.View;

import vn.quarerio.ads.util.LabelState;

public class BannerView extends View {
    public LabelState state;
    public View labelView, contentView;

    public BannerView(Context context) {
        super(context);
    }
}
