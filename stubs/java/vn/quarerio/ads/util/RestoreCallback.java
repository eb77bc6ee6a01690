// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.util;

public interface RestoreCallback {
    void restoreView();
}
