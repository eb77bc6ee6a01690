/*
 * Reads device info from the handler's context and shows a toast whose text depends on whether
 * that info starts with a fixed prefix string. Nothing is shown when AdWebView.disabled is set.
 */
package vn.quarerio.ads.loader;

import org.apache.http.ParseException;

import vn.quarerio.ads.util.DeviceInfo;
import vn.quarerio.ads.util.AdUtils;

class ServerCheckTask implements Runnable {

    final ActionHandler owner;

    ServerCheckTask(ActionHandler handler) {
        owner = handler;
    }

    @Override
    public void run() {
        // Lowercasing first makes the match ignore case on the info side; the prefix in labels[2]
        // is compared exactly as stored.
        String info = new DeviceInfo(owner.context).getInfo().toLowerCase();

        boolean ok = false;
        try {
            // Returning here skips the toast entirely, so the disabled case shows no message at
            // all.
            if (AdWebView.disabled) return;
            ok = info.startsWith(labels[2]);
        } catch (ParseException e) { throw e; }

        // labels[0] is shown on a prefix match and labels[1] otherwise; labels[2] only serves as
        // the prefix.
        String message = ok ? labels[0] : labels[1];

        AdUtils.showToast(owner.context, message);
    }

    private static final String[] labels = {decode(""), decode(""), decode("")};

    // XOR-decodes an obfuscated string
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 92; break;
                case 1: key = 94; break;
                case 2: key = 103; break;
                case 3: key = 83; break;
                default: key = 33; break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        return new String(chars).intern();
    }

}
