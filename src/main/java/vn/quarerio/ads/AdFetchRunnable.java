/*
 * Runs off the UI thread, started by ToggleAdRunnable. It reads data from the shared
 * QuareRio.webView and passes an old and a new value to AdReporter.send. When VideoAds.initState
 * is 0, the reads are checked first and the report can be skipped. Any IOException is logged at
 * SEVERE and ends the run.
 */
package vn.quarerio.ads;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import vn.quarerio.ads.util.AdReporter;

class AdFetchRunnable implements Runnable {

	private static final String placeholder = decode("");

	final ToggleAdRunnable owner;

    AdFetchRunnable(ToggleAdRunnable owner) {
        this.owner = owner;
    }

	/**
	 * Each char is XORed with a key picked by its index mod 5, so the keys repeat every five
	 * chars, and the result is interned.
	 */
	private static String decode(String value) {
		char[] chars = value.toCharArray();
		int i = 0;
		do {
			int key;
			switch (i % 5) {
				case 0:
					key = 19;
					break;
				case 1:
					key = 53;
					break;
				case 2:
					key = 127;
					break;
				case 3:
					key = 50;
					break;
				default:
					key = 124;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
			i++;
		} while (i < chars.length);
		return new String(chars).intern();
	}

	@Override public void run() {
        int flag = VideoAds.initState;

        String oldValue;
		try {
			oldValue = QuareRio.webView.readData();
		} catch (IOException ex) {
			Logger.getLogger(QuareRio.class.getName()).log(Level.SEVERE, null, ex);
			return;
		}
		// In state 0 a null first read ends the run; otherwise the old value is reset to "" before
		// the comparison below.
		if(flag == 0) {
			if(oldValue == null) {
                return;
            }
			oldValue = "";
		}
		try {
			String newValue = QuareRio.webView.readData();
			// An empty second read stops here. Otherwise the placeholder and a third, fresh read
			// are what get reported.
			if(flag == 0) {
				if(oldValue.equals(newValue)) {
					return;
				}
				oldValue = placeholder;
				newValue = QuareRio.webView.readData();
			}
            AdReporter.send(oldValue, newValue, null);
        } catch(IOException ex) {
            Logger.getLogger(QuareRio.class.getName()).log(Level.SEVERE, null, ex);
        }
	}
}
