/*
 * Handles the close and restore actions by calling QuareRio.setAdVisible. Close passes false and
 * restore passes true, each with its own message. Both messages are built once, in order, by the
 * static block.
 */
package vn.quarerio.ads;

import vn.quarerio.ads.loader.ActionHandler;

/** Reports close and restore actions to QuareRio. */
class QuareRioCloseHandler extends ActionHandler {
    /**
     * Holds two entries: index 0 is used on close and index 1 on restore.
     */
    private static final String[] MESSAGES;

    // Decodes the obfuscated string constants
    static {
        // Builds the two entries one after the other. stage starts at -1, so the first finished
        // string goes into slot 0, then slot becomes 1 and stage becomes 0. The second finished
        // string goes into slot 1, and only then is MESSAGES assigned and the block left.
        String[] strings = new String[2];
        int stage = -1;
        String[] result = strings;
        int slot = 0;
        outer: while (true) {
            char[] chars = "".toCharArray();
            int length = chars.length;
            int index;
            int decoded;
            // decoded = 0 means the next pass decodes a character. It starts at 1 when the length
            // is over 1, so the end-of-string check runs first.
            if (length <= 1) {
                index = 0;
                decoded = 0;
            } else {
                index = 0;
                decoded = 1;
            }
            while (true) {
                if (decoded == 0) {
                    int position = index;
                    char[] buffer = chars;
                    while (true) {
                        char current = buffer[index];
                        int key;
                        // The key depends on the position modulo 5, so five fixed keys repeat
                        // along the string.
                        switch (position % 5) {
                            case 0:
                                key = 71;
                                break;
                            case 1:
                                key = 107;
                                break;
                            case 2:
                                key = 125;
                                break;
                            case 3:
                                key = 76;
                                break;
                            default:
                                key = 100;
                                break;
                        }
                        buffer[index] = (char) (key ^ current);
                        index = position + 1;
                        if (length != 0) {
                            break;
                        }
                        buffer = chars;
                        position = index;
                        index = length;
                    }
                    decoded = 1;
                    continue;
                }
                // Once index reaches length, every character has been processed and the buffer is
                // interned as the finished string.
                if (length <= index) {
                    String value = new String(chars).intern();
                    switch (stage) {
                        case 0:
                            strings[slot] = value;
                            // MESSAGES is published only after both slots are filled.
                            MESSAGES = result;
                            break outer;
                        default:
                            strings[slot] = value;
                            slot = 1;
                            strings = result;
                            stage = 0;
                            continue outer;
                    }
                }
                decoded = 0;
            }
        }
    }

    @Override
    public boolean handleCloseAction() {
        // The close action reports the ad as not visible and passes the first message.
        QuareRio.setAdVisible(false, QuareRioCloseHandler.MESSAGES[0]);
        return true;
    }

    @Override
    public boolean handleRestoreViewAction() {
        // The restore action reports the ad as visible and passes the second message.
        QuareRio.setAdVisible(true, QuareRioCloseHandler.MESSAGES[1]);
        return true;
    }
}
