package vn.quarerio.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.UnsupportedEncodingException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import vn.quarerio.ads.InterstitialAds;
import vn.quarerio.ads.util.AdUtils;

@RunWith(RobolectricTestRunner.class)
public class QuareRioJobsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void interstitialLoaderOnActivityEndsWithoutAd() {
        InterstitialLoader loader = new InterstitialLoader(activity);
        // its fallback load ended NO_FILL before any listener was set
        InterstitialAds fallback = InterstitialLoader.getFallbackAds(loader);
        assertFalse(fallback.isReady());
        assertNull(InterstitialAds.getListener(fallback));
    }

    @Test
    public void preloadAndShowFindNoConfigAndShowNothing() {
        InterstitialLoader loader = new InterstitialLoader(activity);
        loader.preloadAds();
        loader.showAds();
        // no config entry under the loader's key (a blank string in this repo)
        assertFalse(AdUtils.getConfig(activity).containsKey(""));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding, as on a device
    public void adUtilsStatics() {
        AdUtils.notifyResult(true, activity, "content", "7");
        Intent sent = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals("7", sent.getAction());
        assertEquals("content", sent.getStringExtra(""));

        assertNull(AdUtils.decodeScaledBitmap("", 200, 200));

        assertEquals("", AdUtils.encodeIfNotEmpty(""));
        try {
            AdUtils.encodeIfNotEmpty("x");
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof UnsupportedEncodingException); // charset name is a blank string
        }
    }
}
