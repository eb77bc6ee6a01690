/*
 * Defers a dispatch: run reads the AdWebView held by the OwnerHolder and passes it with a fixed
 * tag string to AdWebView.dispatch.
 */
package vn.quarerio.ads.loader;

class DeferredTask implements Runnable {

    final OwnerHolder owner;

    DeferredTask(OwnerHolder holder) {
        owner = holder;
    }

    @Override
    public void run() {
        AdWebView.dispatch(owner.owner, tag);
    }

    private static final String tag = decode("");

    // XOR-decodes an obfuscated string
    private static String decode(String value) {
        // Each char is XORed with the key for its index modulo 5, cycling through five keys, and
        // the result is interned.
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 53; break;
                case 1: key = 126; break;
                case 2: key = 69; break;
                case 3: key = 117; break;
                default: key = 113; break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        return new String(chars).intern();
    }

}
