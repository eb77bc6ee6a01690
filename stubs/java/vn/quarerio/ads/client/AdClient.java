// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.client;

import vn.quarerio.ads.model.AdRequest;
import vn.quarerio.ads.util.DeviceInfo;

public class AdClient {
    private static final AdClient instance = new AdClient();

    public static AdClient getInstance() {
        return instance;
    }

    public void send(AdRequest request) {
    }

    public DeviceInfo getDisplayInfo() {
        return new DeviceInfo(null);
    }
}
