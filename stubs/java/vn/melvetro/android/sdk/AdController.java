// Stand-in for the ad network's SDK part: the real one is built from the ad server's answer and tracks clicks.
package vn.melvetro.android.sdk;

final class AdController {
	// No ad, so no content, no click url and nothing to track.
	String getContent() {
		return "";
	}

	String getClickUrl() {
		return "";
	}

	void handleUrl(String url) {
	}

	void handleClick(String trackingUrl, String url) {
	}
}
