/*
 * Runs one report call off the caller's thread: run passes a fixed operation string and the stored
 * URL to AdReporter.send, and any exception is logged with AdUtils.logError instead of escaping
 * the Runnable.
 */
package vn.quarerio.ads.loader;

import vn.quarerio.ads.util.AdReporter;
import vn.quarerio.ads.util.AdUtils;

class AsyncRequestTask implements Runnable {

    private final String url;

    final ActionHandler owner;

    AsyncRequestTask(ActionHandler handler, String url) {
        this.owner = handler;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            AdReporter.send(operation, url, null);
        } catch (Exception e) {
            AdUtils.logError(e.getMessage());
        }
    }

    private static final String operation = decode("");

    // XOR-decodes an obfuscated string
    private static String decode(String value) {
        // Each character is XORed with one of five keys picked by its index modulo 5, so indexes 0
        // and 5 share a key; interning lets equal results share one instance.
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 19; break;
                case 1: key = 29; break;
                case 2: key = 112; break;
                case 3: key = 67; break;
                default: key = 18; break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        return new String(chars).intern();
    }

}
