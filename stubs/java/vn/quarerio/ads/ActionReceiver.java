// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ActionReceiver extends BroadcastReceiver {
    public ActionReceiver(VideoAds ads) {
    }

    public void onReceive(Context context, Intent intent) {
    }
}
