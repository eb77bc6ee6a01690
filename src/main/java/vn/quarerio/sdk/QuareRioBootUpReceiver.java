package vn.quarerio.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import vn.quarerio.ads.AdsService;
import vn.quarerio.ads.util.AdUtils;

/**
 * Starts the ads service whenever this receiver gets a broadcast.
 */
public class QuareRioBootUpReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            context.startService(new Intent(context, AdsService.class));
        } catch (Exception e) {
           AdUtils.logError(e.getMessage());
        }
    }
}
