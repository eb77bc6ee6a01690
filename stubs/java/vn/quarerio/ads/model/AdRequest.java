// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.model;

public class AdRequest {
    private String userAgent, deviceId;

    public void setUserAgent(String userAgent) { this.userAgent = userAgent; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getUserAgent() { return userAgent; }
    public String getDeviceId() { return deviceId; }
}
