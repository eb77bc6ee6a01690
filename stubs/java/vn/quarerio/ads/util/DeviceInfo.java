// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.util;

import android.content.Context;

import vn.quarerio.ads.model.AdRequest;

public class DeviceInfo {
    public DeviceInfo(Context context) {
    }

    public String getUserAgent() { return ""; }
    public String getDeviceId() { return ""; }
    public String getInfo() { return ""; }
    public AdRequest getPayload() { return new AdRequest(); }
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
}
