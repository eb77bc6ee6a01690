// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class TextCodec {
    public String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String decode(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
