// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DownloadCompleteReceiver extends BroadcastReceiver {
    public DownloadCompleteReceiver(VideoSourceTask task, Context context) {
    }

    public void onReceive(Context context, Intent intent) {
    }
}
