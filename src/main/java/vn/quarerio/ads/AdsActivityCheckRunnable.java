/*
 * Reads the slot id of an AdsActivity and passes an old and a new value to AdReporter.send. When
 * VideoAds.initState is 0, a null first read or an empty second read ends the run without sending.
 * Any exception thrown along the way is swallowed.
 */
package vn.quarerio.ads;

import vn.quarerio.ads.util.AdReporter;

class AdsActivityCheckRunnable implements Runnable {
	private static final String placeholder = decode("");
	final AdsActivity activity;
	AdsActivityCheckRunnable(AdsActivity activity) {
		this.activity = activity;
	}

	/**
	 * XORs each char with a key picked by its index mod 5 and returns the interned result.
	 */
	private static String decode(String value) {
		char[] chars = value.toCharArray();
		int i = 0;
		do {
			int key;
			switch (i % 5) {
				case 0:
					key = 62;
					break;
				case 1:
					key = 10;
					break;
				case 2:
					key = 44;
					break;
				case 3:
					key = 33;
					break;
				default:
					key = 67;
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
			// In state 0 the first read serves only as a null check. The old value then becomes
			// "", so the comparison below tests whether the second read is empty.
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
				// When the second read is not empty, the placeholder and a third read are reported
				// instead of the first two reads.
				oldValue = placeholder;
				newValue = AdsActivity.getSlotId(this.activity);
			}
			AdReporter.send(oldValue, newValue, null);
		} catch (Exception e) {
			// failures are ignored
		}
	}
}
