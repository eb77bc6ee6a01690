package vn.quarerio.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import vn.quarerio.ads.AdsService;
import vn.quarerio.ads.util.AdUtils;
import vn.quarerio.interstitial.InterstitialLoader;

/**
 * Opens the activity named in this activity's meta-data, starts the ads service
 * and preloads interstitial ads; shows them when the activity is restored or resumed again.
 */
public class LauncherActivity extends Activity {

    private static final String[] lookupKeys;
    private static InterstitialLoader adsController;
    private int resumeCount = 0;

    protected void startMetadataActivity() {
        ActivityInfo ai = null;
        Bundle meta = null;
        try {
            ai = getPackageManager().getActivityInfo(this.getComponentName(), PackageManager.GET_META_DATA);
            meta = ai.metaData;
        } catch (Exception ignore) {
            return;
        }
        try {
            if (!SdkConfig.ready) {
                if (meta == null) {
                    return;
                }
                String className = (String) meta.get(lookupKeys[0]);
                Intent intent = new Intent(this, Class.forName(className));
                startActivity(intent);
            }
        } catch (Exception ignore) {}
    }

    protected void startAds() {
        try {
            startService(new Intent(this, AdsService.class));
        } catch (Exception ignore) {}
        try {
            if (adsController == null) {
                adsController = new InterstitialLoader(this.getApplicationContext());
            }
            adsController.preloadAds();
        } catch (Exception e) {
            AdUtils.logError(e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        boolean wasReady = SdkConfig.ready;
        super.onCreate(savedInstanceState);
        setTitle(lookupKeys[2]);
        SdkConfig.loadConfig(this);
        if (!wasReady) {
            if (savedInstanceState != null) {
                if (savedInstanceState.getBoolean(lookupKeys[3], false)) {
                    if (adsController == null) {
                        adsController = new InterstitialLoader(this);
                    }
                    adsController.showAds();
                    finish();
                    return;
                }
            }
            startMetadataActivity();
            startAds();
        }
        if (wasReady) ++AdUtils.counter;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumeCount == 0) {
            ++resumeCount;
            return;
        }
        if (resumeCount == 1) {
            resumeCount = 0;
            try {
                adsController.showAds();
            } catch (Exception ignore) {
            }
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(lookupKeys[1], true);
    }

    // Decodes the obfuscated lookup keys; each one is XOR-ed with a five-value mask.
    static {
        String[] encoded = {"", "", "", ""};
        String[] keys = new String[4];
        for (int n = 0; n < encoded.length; n++) {
            char[] key = encoded[n].toCharArray();
            int i = 0;
            do {
                int mask;
                switch (i % 5) {
                    case 0:  mask = 22;  break;
                    case 1:  mask = 98;  break;
                    case 2:  mask = 107;  break;
                    case 3:  mask = 66;  break;
                    default:  mask = 48;
                }
                key[i] = (char) (mask ^ key[i]);
                i = i + 1;
            } while (i < key.length);
            keys[n] = new String(key).intern();
        }
        lookupKeys = keys;
    }
}
