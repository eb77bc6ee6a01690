// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AdsService extends Service {
    public IBinder onBind(Intent intent) {
        return null;
    }
}
