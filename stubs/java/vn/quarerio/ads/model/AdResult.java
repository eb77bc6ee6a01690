// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.model;

import java.util.ArrayList;

public class AdResult {
    public int getDelaySeconds() { return 0; }
    public int getBackPressState() { return 0; }
    public boolean shouldAutoPlay() { return false; }
    public boolean isSkippable() { return false; }
    public boolean isClickDisabled() { return false; }
    public String getHtml() { return ""; }
    public String getVideoUrl() { return ""; }
    public String getImageUrl() { return ""; }
    public String getWebContent() { return ""; }
    public ArrayList<TrackingEvent> getTrackingEvents() { return new ArrayList<TrackingEvent>(); }
    public AdSettings getSettings() { return null; }
    public Tracking getTracking() { return new Tracking(); }
    public Tracking getAdInfo() { return new Tracking(); }
}
