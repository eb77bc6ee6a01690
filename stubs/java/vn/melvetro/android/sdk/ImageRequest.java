// Stand-in for the ad network's SDK part: downloading is the ad network's part, and there is no network.
package vn.melvetro.android.sdk;

import java.io.IOException;

final class ImageRequest {
	interface Handler {
		void imageFailed(ImageRequest request, Exception e);

		void imageReceived(ImageRequest request, Object result);
	}

	static ImageRequest load(int timeout, String url, String userAgent, boolean gif, ImageRequest.Handler handler) {
		ImageRequest request = new ImageRequest();
		handler.imageFailed(request, new IOException("No network to load " + url));
		return request;
	}
}
