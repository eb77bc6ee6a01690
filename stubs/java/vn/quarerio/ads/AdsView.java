// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads;

import android.content.Context;
import android.view.View;

public class AdsView extends View {
    public AdsView(Context context) {
        super(context);
    }

    public static boolean shouldHide(AdsView view) {
        return false;
    }

    public int getAdWidth() {
        return 0;
    }

    public int getAdHeight() {
        return 0;
    }
}
