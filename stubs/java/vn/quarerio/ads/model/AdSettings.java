// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.model;

public class AdSettings {
    public boolean isClickThroughEnabled() { return false; }
    public String getClickThroughUrl() { return ""; }
}
