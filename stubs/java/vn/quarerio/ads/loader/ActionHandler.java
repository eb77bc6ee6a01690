// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ActionHandler {
    protected Handler handler = new Handler(Looper.getMainLooper());
    public Context context;

    protected boolean handleCloseAction() {
        return false;
    }

    protected boolean handleRestoreViewAction() {
        return false;
    }
}
