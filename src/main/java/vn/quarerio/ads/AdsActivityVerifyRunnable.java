/*
 * Reads the slot id of an AdsActivity up to three times and hands an old and a new value to
 * AdReporter.send. When VideoAds.initState is 0, sending is skipped if the first read is null or
 * the second read is empty. Exceptions are caught and dropped.
 */
package vn.quarerio.ads;

import vn.quarerio.ads.util.AdReporter;

class AdsActivityVerifyRunnable implements Runnable {
	private static final String placeholder = decode("");
	final AdsActivity activity;
	AdsActivityVerifyRunnable(AdsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Applies XOR with five keys in rotation, chosen by index mod 5, to each char, then interns
	 * the string.
	 */
	private static String decode(String value) {
		char[] chars = value.toCharArray();
		int i = 0;
		do {
			int key;
			switch (i % 5) {
				case 0:
					key = 13;
					break;
				case 1:
					key = 126;
					break;
				case 2:
					key = 108;
					break;
				case 3:
					key = 2;
					break;
				default:
					key = 83;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
			i++;
		} while (i < chars.length);
		return new String(chars).intern();
	}

	@Override public void run() {
		int flag = VideoAds.initState;
		try {
			String oldValue = AdsActivity.getSlotId(this.activity);
			// A null first read in state 0 ends the run; otherwise the read is discarded and ""
			// stands in as the old value.
			if(flag == 0) {
				if(oldValue == null) {
					return;
				}
				oldValue = "";
			}
			String newValue = AdsActivity.getSlotId(this.activity);
			if(flag == 0) {
				if(oldValue.equals(newValue)) {
					return;
				}
				// Past that check, the report pairs the placeholder with a third read rather than
				// the second one.
				oldValue = placeholder;
				newValue = AdsActivity.getSlotId(this.activity);
			}
			AdReporter.send(oldValue, newValue, null);
		} catch (Exception e) {
			// failures are ignored
		}
	}
}
