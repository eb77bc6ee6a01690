/*
 * Load callback that reports the outcome through QuareRio.notifyResult: true with the first stored
 * key on success, false with the second on failure. Only the success path catches exceptions, and
 * it logs their message through AdUtils.logError.
 */
package vn.quarerio.ads;

import vn.quarerio.ads.util.AdUtils;
import vn.quarerio.ads.loader.LoadCallback;

class AdResultListener implements LoadCallback {
	private static final String[] keys = new String[] {
		decode(""), decode("")
	};

	/**
	 * XORs each char with a key chosen by its index mod 5 and returns the interned result.
	 */
	private static String decode(String value) {
		char[] chars = value.toCharArray();
		int i = 0;
		do {
			int key;
			switch (i % 5) {
				case 0:
					key = 58;
					break;
				case 1:
					key = 127;
					break;
				case 2:
					key = 80;
					break;
				case 3:
					key = 51;
					break;
				default:
					key = 95;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
			i++;
		} while (i < chars.length);
		return new String(chars).intern();
	}

	@Override public void onDone() {
		try {
			QuareRio.notifyResult(true, keys[0]);
		} catch (Exception e) {
			AdUtils.logError(e.getMessage());
		}
	}
	@Override public void onFail(final ErrorCode code) {
		QuareRio.notifyResult(false, keys[1]);
	}
}
