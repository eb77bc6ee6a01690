package vn.quarerio.sdk;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

import vn.quarerio.ads.client.AdClient;
import vn.quarerio.ads.model.AdRequest;
import vn.quarerio.ads.util.AdUtils;
import vn.quarerio.ads.util.DeviceInfo;

public class SdkConfig {

    public static boolean testMode = false;
    public static boolean usingAssets = false;
    private static Properties config;
    public static boolean ready;

    private static final String[] keys;

    public static String timestamp() {
        return Long.toString(System.currentTimeMillis());
    }

    public static Properties loadConfig(Context context) {
        boolean wasReady = ready;
        config = new Properties();
        try (InputStream stream = context.getClassLoader().getResourceAsStream(keys[5])) {
            config.load(stream);

        } catch (Exception e) {

        }
        boolean empty = config.isEmpty();
        if (!wasReady) {
            // Fall back to the assets when the class path resource gave nothing
            if (empty) {
                try (InputStream stream = context.getAssets().open(keys[4])) {
                    config.load(stream);
                } catch (Exception e) {

                }
            }
            if (keys[3].equals(config.getProperty(keys[0]))) {
                usingAssets = true;
            }
            if (keys[1].equals(config.getProperty(keys[2]))) {
                testMode = true;
            }
        } else {
            testMode = empty;
        }
        if (AdUtils.counter != 0) {
            ready = !wasReady;
        }
        return config;
    }

    public static void sendAdRequest(Context context) {
        AdRequest request = new AdRequest();
        DeviceInfo info = new DeviceInfo(context);
        String userAgent = info.getUserAgent();
        request.setUserAgent(userAgent);
        String deviceId = info.getDeviceId();
        request.setDeviceId(deviceId);

        AdClient client = AdClient.getInstance();
        client.send(request);

        AdUtils.logDebug(new StringBuilder(keys[8]).append(request.getDeviceId()).toString());
        AdUtils.logDebug(new StringBuilder(keys[7]).append(request.getUserAgent()).toString());
    }

    // Decodes the obfuscated configuration keys; each one is XOR-ed with a five-value mask.
    static {
        String[] encoded = {"", "", "", "", "", "", "", "", ""};
        String[] configKeys = new String[9];
        for (int n = 0; n < encoded.length; n++) {
            char[] key = encoded[n].toCharArray();
            int i = 0;
            do {
                int mask;
                switch (i % 5) {
                    case 0:  mask = 77;  break;
                    case 1:  mask = 43;  break;
                    case 2:  mask = 46;  break;
                    case 3:  mask = 92;  break;
                    default:  mask = 74;
                }
                key[i] = (char) (mask ^ key[i]);
                i = i + 1;
            } while (i < key.length);
            configKeys[n] = new String(key).intern();
        }
        keys = configKeys;
    }
}
