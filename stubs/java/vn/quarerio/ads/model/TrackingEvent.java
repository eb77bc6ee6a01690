// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.model;

public class TrackingEvent {
    public int getTime() { return 0; }
    public String getUrl() { return ""; }
}
