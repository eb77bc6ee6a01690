// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.model;

public class Tracking {
    public String getCompleteUrl() { return ""; }
    public String getFinishUrl() { return ""; }
    public String getPauseUrl() { return ""; }
    public String getCloseUrl() { return ""; }
    public String getImpressionUrl() { return ""; }
    public String getTrackingUrl() { return ""; }
}
