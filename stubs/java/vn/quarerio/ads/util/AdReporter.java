// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.util;

public class AdReporter {
    public static void send(String operation, String value, Object extra) {
    }
}
