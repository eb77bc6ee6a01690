// Stand-in for the ad network's SDK part: the SDK file is missing from the repo.
package vn.melvetro.android.sdk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

final class MelvetroUtil {
	static int pxToDp(float px, Context context) {
		return Math.round(px / context.getResources().getDisplayMetrics().density);
	}

	static String readStream(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toString("UTF-8");
	}
}
