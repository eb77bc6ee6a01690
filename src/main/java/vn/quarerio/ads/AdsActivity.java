/*
 * Shows one ad full screen, picked by the adType, url, tag and slotId extras of the starting
 * intent. onCreate takes one of three paths: the video type builds a VideoAds view, the fallback
 * type builds a FallbackWebView and starts AdsActivityCheckRunnable, and every other type goes
 * through initWindow and initLayout to an AdWebView with a BannerView and an
 * AdsActivityVerifyRunnable. The lifecycle, back and configuration callbacks then pass work to
 * videoAds or to the web views, chosen again by isVideoAd. Intent keys, log messages, result names
 * and reflection names are all looked up by index in the values table, which the static
 * initializer fills before any instance exists.
 */
package vn.quarerio.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;

import org.apache.http.ParseException;

import vn.quarerio.ads.client.AdClient;
import vn.quarerio.ads.util.AdUtils;
import vn.quarerio.ads.loader.AdWebView;
import vn.quarerio.ads.loader.BannerView;
import vn.quarerio.ads.loader.FallbackWebView;
import vn.quarerio.sdk.SdkConfig;

public class AdsActivity extends Activity {

    /**
     * Ad type from the intent; compared with entries of values to choose the video, fallback,
     * disallowed or plain web path.
     */
    private String adType;
    /**
     * Ad address from the intent; a non-video ad with a null or empty url finishes at once in
     * onCreate.
     */
    private String url;
    /**
     * Set only on the plain web path by initWindow, so it stays null for the video and fallback
     * types; later callbacks null-check it or catch the failure.
     */
    private AdWebView webView;
    private BannerView bannerView;
    /**
     * Passed to every AdUtils.notifyResult call; when it is null or empty, onCreate finishes
     * unless isAllowed returns false.
     */
    private String tag;
    /**
     * Read from the intent and exposed to package classes through getSlotId.
     */
    private String slotId;
    /**
     * Holds the 32 strings filled in order by the static initializer; every index used in this
     * class, 0 to 31, must stay within that range.
     */
    private static final String[] values;

    // Decodes the string table once when the class is loaded
    static {
        // Thirty-two slots are filled in order: next starts at -1, so the default branch stores
        // slot 0, and each case k then stores slot k + 1, up to case 30, which stores slot 31.
        String[] decoded = new String[32];
        int index = 0;
        String encoded = "";
        int next = -1;
        outer:
        while (true) {
            // Each round of the outer loop turns the current encoded string into a char array and
            // transforms it in place before storing it.
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int state;
            // A string of length one or less starts in state 0, which transforms at once; longer
            // strings start in state 1, which first checks whether the end is reached.
            if (length <= 1) {
                state = 0;
            } else {
                state = 1;
            }
            // The inner loop switches between state 0, which transforms one char at pos, and state
            // 1, which either ends the string or sends control back to state 0.
            while (true) {
                if (state == 0) {
                    int keyPos = pos;
                    char[] buffer = chars;
                    while (true) {
                        char ch = buffer[pos];
                        int key;
                        // The key for each char depends on its position modulo 5, so the five
                        // constants repeat in a cycle along the string.
                        switch (keyPos % 5) {
                            case 0:
                                key = 102;
                                break;
                            case 1:
                                key = 5;
                                break;
                            case 2:
                                key = 10;
                                break;
                            case 3:
                                key = 22;
                                break;
                            default:
                                key = 87;
                                break;
                        }
                        // XOR with the position's key replaces the char in the same array, so no
                        // second buffer is needed.
                        buffer[pos] = (char) (key ^ ch);
                        pos = keyPos + 1;
                        if (length != 0) {
                            break;
                        }
                        buffer = chars;
                        keyPos = pos;
                        pos = length;
                    }
                    state = 1;
                    continue;
                }
                // Once pos reaches the length, every char has been transformed and the array
                // becomes the finished string.
                if (length <= pos) {
                    // Interning makes equal decoded strings share a single instance.
                    String value = new String(chars).intern();
                    // The next counter picks which slot this string goes into and which encoded
                    // string is read on the next outer round.
                    switch (next) {
                        case 0:
                            decoded[index] = value;
                            index = 2;
                            encoded = "";
                            next = 1;
                            continue outer;
                        case 1:
                            decoded[index] = value;
                            index = 3;
                            encoded = "";
                            next = 2;
                            continue outer;
                        case 2:
                            decoded[index] = value;
                            index = 4;
                            encoded = "";
                            next = 3;
                            continue outer;
                        case 3:
                            decoded[index] = value;
                            index = 5;
                            encoded = "";
                            next = 4;
                            continue outer;
                        case 4:
                            decoded[index] = value;
                            index = 6;
                            encoded = "";
                            next = 5;
                            continue outer;
                        case 5:
                            decoded[index] = value;
                            index = 7;
                            encoded = "";
                            next = 6;
                            continue outer;
                        case 6:
                            decoded[index] = value;
                            index = 8;
                            encoded = "";
                            next = 7;
                            continue outer;
                        case 7:
                            decoded[index] = value;
                            index = 9;
                            encoded = "";
                            next = 8;
                            continue outer;
                        case 8:
                            decoded[index] = value;
                            index = 10;
                            encoded = "";
                            next = 9;
                            continue outer;
                        case 9:
                            decoded[index] = value;
                            index = 11;
                            encoded = "";
                            next = 10;
                            continue outer;
                        case 10:
                            decoded[index] = value;
                            index = 12;
                            encoded = "";
                            next = 11;
                            continue outer;
                        case 11:
                            decoded[index] = value;
                            index = 13;
                            encoded = "";
                            next = 12;
                            continue outer;
                        case 12:
                            decoded[index] = value;
                            index = 14;
                            encoded = "";
                            next = 13;
                            continue outer;
                        case 13:
                            decoded[index] = value;
                            index = 15;
                            encoded = "";
                            next = 14;
                            continue outer;
                        case 14:
                            decoded[index] = value;
                            index = 16;
                            encoded = "";
                            next = 15;
                            continue outer;
                        case 15:
                            decoded[index] = value;
                            index = 17;
                            encoded = "";
                            next = 16;
                            continue outer;
                        case 16:
                            decoded[index] = value;
                            index = 18;
                            encoded = "";
                            next = 17;
                            continue outer;
                        case 17:
                            decoded[index] = value;
                            index = 19;
                            encoded = "";
                            next = 18;
                            continue outer;
                        case 18:
                            decoded[index] = value;
                            index = 20;
                            encoded = "";
                            next = 19;
                            continue outer;
                        case 19:
                            decoded[index] = value;
                            index = 21;
                            encoded = "";
                            next = 20;
                            continue outer;
                        case 20:
                            decoded[index] = value;
                            index = 22;
                            encoded = "";
                            next = 21;
                            continue outer;
                        case 21:
                            decoded[index] = value;
                            index = 23;
                            encoded = "";
                            next = 22;
                            continue outer;
                        case 22:
                            decoded[index] = value;
                            index = 24;
                            encoded = "";
                            next = 23;
                            continue outer;
                        case 23:
                            decoded[index] = value;
                            index = 25;
                            encoded = "";
                            next = 24;
                            continue outer;
                        case 24:
                            decoded[index] = value;
                            index = 26;
                            encoded = "";
                            next = 25;
                            continue outer;
                        case 25:
                            decoded[index] = value;
                            index = 27;
                            encoded = "";
                            next = 26;
                            continue outer;
                        case 26:
                            decoded[index] = value;
                            index = 28;
                            encoded = "";
                            next = 27;
                            continue outer;
                        case 27:
                            decoded[index] = value;
                            index = 29;
                            encoded = "";
                            next = 28;
                            continue outer;
                        case 28:
                            decoded[index] = value;
                            index = 30;
                            encoded = "";
                            next = 29;
                            continue outer;
                        case 29:
                            decoded[index] = value;
                            index = 31;
                            encoded = "";
                            next = 30;
                            continue outer;
                        case 30:
                            decoded[index] = value;
                            // values is assigned only after slot 31 is stored, so every slot is
                            // filled before the table becomes visible.
                            values = decoded;
                            break outer;
                        default:
                            decoded[index] = value;
                            index = 1;
                            encoded = "";
                            next = 0;
                            continue outer;
                    }
                }
                state = 0;
            }
        }
    }

    // Video player, only created for the video ad type
    private VideoAds videoAds = null;

    // False only for one ad type that is not the video type
    private boolean isAllowed() {
        // A null adType gives true; the result is the first argument of every notifyResult call in
        // this class.
        return !(adType != null && values[30].equals(adType) && !isVideoAd());
    }

    // Reads a query parameter from the given URL
    private String extractQueryParam(String adUrl) {
        final Uri uri = Uri.parse(adUrl);
        // Uri.getQueryParameter returns null when the key values[0] is absent from the URL.
        return uri.getQueryParameter(values[0]);
    }

    /**
     * Package-level accessor for the private field; the value is non-null only after the fallback
     * path of onCreate has run.
     */
    static FallbackWebView getFallbackWebView(AdsActivity activity) {
        return activity.fallbackWebView;
    }

    /**
     * Package-level accessor for the private slot id read in onCreate.
     */
    static String getSlotId(AdsActivity activity) {
        return activity.slotId;
    }

    // Sets up a translucent window with the ad web view
    private void initWindow() {
        // requestWindowFeature must run before any setContentView call, which is why this comes
        // before initLayout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        webView = new AdWebView(this);
        // The action handler gets a reference to this activity, so the web view can act on the
        // activity later.
        webView.setActionHandler(new ActivityCloseLogHandler(this));
        isAllowed();
        // initLayout needs webView to be set already, since it adds it to the layout and calls
        // loadAd on it.
        initLayout();
    }

    /**
     * Package-level accessor for the ad web view; it returns null for the video and fallback
     * types.
     */
    static AdWebView getWebView(AdsActivity activity) {
        return activity.webView;
    }

    // Whether this activity shows a video ad
    private boolean isVideoAd() {
        // Returns false for a null adType, since equals is called on the table entry.
        return values[31].equals(adType);
    }

    // Reloads the ad in the web view after a configuration change
    public void configChangeHandler() {
        try {
            // The video type is never reloaded here.
            if (!isVideoAd()) {
                SdkConfig.sendAdRequest(getApplicationContext());
                String baseUrl = new StringBuilder(values[6]).append("").toString();
                // The URL is built from the query parameter of the current url, decoded and
                // appended to baseUrl; the display width and height and a timestamp are then added
                // as query parameters. Only the query part of the result is kept, and it is
                // encoded when not empty.
                String params = AdUtils.encodeIfNotEmpty(Uri.parse(Uri.parse(new StringBuilder(baseUrl)
                        .append(AdUtils.decodeUrlSafe(extractQueryParam(url))).toString()).buildUpon()
                        .appendQueryParameter(values[5], String.valueOf(AdClient.getInstance().getDisplayInfo().getWidth()))
                        .appendQueryParameter(values[9], String.valueOf(AdClient.getInstance().getDisplayInfo().getHeight()))
                        .appendQueryParameter("", String.valueOf(SdkConfig.timestamp())).toString()).getQuery());
                // The final address is baseUrl, then values[8], then the encoded params, then
                // values[7].
                webView.loadUrl(new StringBuilder(baseUrl).append(values[8]).append(params).append(values[7]).toString());
            }
        } catch (Exception e) {
            // Any exception while building or loading is only logged, and the web view keeps its
            // current page.
            AdUtils.logError(e.getMessage());
        }
    }

    // Closes the video ad and notifies its listener
    public void finishVideoAdsActivity() {
        // Only valid for the video type, since videoAds is null on the other paths.
        videoAds.finishActivity();
        // The listener is read from a static field shared by all VideoAds users, so it must be
        // called before that field is cleared on the next line.
        VideoAds.adsListener.onAdsClosed(videoAds.getAds());
        // Once cleared, a second call to this method or a later use of the listener would find
        // null until the field is set again.
        VideoAds.adsListener = null;
        finish();
    }

    // Lays out the ad web view with the banner view at the bottom
    public void initLayout() {
        RelativeLayout layout = new RelativeLayout(this);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(webView);
        bannerView = new BannerView(getApplicationContext());
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The banner is pinned to the bottom of the parent layout, over the web view that fills
        // the rest.
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, webView.getId());
        layout.addView(bannerView, bannerParams);
        setContentView(layout);
        // The FinishOnFailListener holds this activity, so a load result can reach it.
        webView.loadAd(this.url, new FinishOnFailListener(this));
        // Verification runs on its own thread, so it does not block the UI thread during setup.
        new Thread(new AdsActivityVerifyRunnable(this)).start();
    }

    @Override
    public void onBackPressed() {
        // Logging and notifyResult run on every back press, even one that the video branch below
        // swallows.
        AdUtils.logDebug(values[4]);
        AdUtils.notifyResult(isAllowed(), this, values[1], tag);
        if (isVideoAd()) {
            // A video can only be left once it has finished or can be skipped
            boolean isVideoFinished = videoAds.isVideoFinished();
            // A video that has not finished and cannot be skipped keeps the activity open:
            // returning without calling super ignores the back press.
            if (isVideoFinished || videoAds.getAdsInfo().isSkippable()) {
                videoAds.onBackPress();
                // The video is marked finished before finishVideoAdsActivity notifies and clears
                // the listener and finishes the activity.
                videoAds.setVideoFinished(true);
                finishVideoAdsActivity();
                super.onBackPressed();
            } else {
                return;
            }
        } else {
            try {
                if (fallbackWebView != null) {
                    // The fallback view is sent to the values[2] address and then stopped; an
                    // exception here returns early, so webView is not touched and the activity
                    // stays open.
                    fallbackWebView.loadUrl(values[2]);
                    fallbackWebView.stopLoading();
                }
            } catch (Exception e) {
                AdUtils.logError(e.getMessage());
                return;
            }
            try {
                if (webView != null) {
                    // The same is done for the main web view with values[3]; a failure again
                    // returns before finish.
                    webView.loadUrl(values[3]);
                    webView.stopLoading();
                }
            } catch (Exception e) {
                AdUtils.logError(e.getMessage());
                return;
            }
            try {
                // finish is called directly in place of super.onBackPressed.
                finish();
            } catch (Exception e) {
                AdUtils.logError(e.getMessage());
            }
        }
    }

    /**
     * Non-null only on the fallback path; onBackPressed null-checks it, and onPause passes it to a
     * reflective call whose failures are swallowed.
     */
    private FallbackWebView fallbackWebView;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // webView is null for the video and fallback types, so those only log here.
        if (webView != null) {
            if (adType != null) {
                // The values[21] type and the video type are not reloaded; any other type, and a
                // null type, go through configChangeHandler.
                if (adType.equals(values[21]) || isVideoAd()) {
                    AdUtils.logDebug(values[22]);
                } else {
                    configChangeHandler();
                }
            } else {
                configChangeHandler();
            }
        } else {
            AdUtils.logDebug(values[20]);
        }
        // The superclass is notified on every path.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdUtils.logDebug(values[13]);
        Intent startingIntent = getIntent();
        // The intent must carry extras; without them getExtras returns null and these calls throw.
        adType = startingIntent.getExtras().getString(values[10]);
        url = startingIntent.getExtras().getString(values[14]);
        tag = startingIntent.getExtras().getString(values[19]);
        slotId = startingIntent.getExtras().getString(values[15]);
        AdUtils.logDebug(new StringBuilder(values[11]).append(adType).toString());
        AdUtils.logDebug(new StringBuilder(values[17]).append(url).toString());
        AdUtils.logDebug(new StringBuilder(values[18]).append(slotId).toString());
        boolean isVideoAd = isVideoAd();
        if (isVideoAd) {
            // The video type is locked to reverse landscape, and its VideoAds is created before
            // the URL and tag checks, which the video type skips.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            videoAds = new VideoAds(this);
        } else {
            // Without a URL there is nothing to show
            if (url == null || "".equals(url)) {
                finish();
                return;
            }
            // A missing tag finishes the activity only when isAllowed is true, so the one
            // disallowed type still goes on without a tag.
            if (tag == null || "".equals(tag)) {
                if (isAllowed()) {
                    finish();
                    return;
                }
            }
        }
        if (isVideoAd) {
            this.videoAds.setBackgroundColor(Color.BLACK);
            this.videoAds.onCreate();
            // Video fills the whole screen
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            // The video view fills the screen through MATCH_PARENT and the four parent alignment
            // rules.
            this.setContentView(this.videoAds, param);
            this.videoAds.setBackgroundColor(Color.BLACK);
            // VideoAds.adsListener must be set before this activity starts, since it is
            // dereferenced here without a null check.
            VideoAds.adsListener.onAdsOpened(this.videoAds.getAds());
            // The values[12] result is reported for the video and plain web paths; the fallback
            // path returns before any such report.
            AdUtils.notifyResult(isAllowed(), this, values[12], tag);
            return;
        }
        try {
            boolean isFallbackType = values[16].equals(adType);
            if (isFallbackType) {
                // The fallback path uses its own web view and container and never creates webView
                // or the banner.
                fallbackWebView = new FallbackWebView(this);
                fallbackWebView.setActionHandler(new ActivityCloseHandler(this));
                fallbackWebView.loadUrl(url);
                this.setContentView(fallbackWebView.getContainer());
                // The check runnable runs on its own thread, and the early return skips
                // initWindow.
                new Thread(new AdsActivityCheckRunnable(this)).start();
                return;
            }
            // Every type other than video and fallback reaches here.
            initWindow();
            AdUtils.notifyResult(isAllowed(), this, values[12], tag);
            return;
        } catch (ParseException e) {
            throw e;
        }
    }

    @Override
    protected void onPause() {
        try {
            // The superclass is paused first, before any ad view.
            super.onPause();
            try {
                if (!isVideoAd()) {
                    AdUtils.logDebug(values[29]);
                    // On the fallback path webView is null, so after the log line control drops to
                    // the return below and no result is reported.
                    if (webView != null) {
                        try {
                            webView.onPause();
                        } catch (Exception e) {
                            AdUtils.logError(e.getMessage());
                        }
                        try {
                            // Looks up the class values[23] and calls its no-argument method
                            // values[28] on fallbackWebView by reflection; any failure, including
                            // a missing class or method, is ignored.
                            Class.forName(values[23]).getMethod(values[28], (Class<?>[]) null).invoke(fallbackWebView, (Object[]) null);
                        } catch (Exception e2) {
                        }
                        try {
                            // Calls the no-argument method values[24] of class values[25] on
                            // webView by reflection, again ignoring any failure.
                            Class.forName(values[25]).getMethod(values[24], (Class<?>[]) null).invoke(webView, (Object[]) null);
                        } catch (Exception e) {
                        }
                        try {
                            // isFinishing separates closing from being sent to the background, and
                            // each case reports a different result name, values[27] or values[26].
                            if (isFinishing()) {
                                AdUtils.notifyResult(isAllowed(), this, values[27], tag);
                                return;
                            } else {
                                AdUtils.notifyResult(isAllowed(), this, values[26], tag);
                                return;
                            }
                        } catch (Exception e3) {
                            throw e3;
                        }
                    }
                    return;
                }
                // Only the video type reaches here, since the non-video branch always returns
                // above.
                videoAds.onPause();
            } catch (Exception e4) {
                throw e4;
            }
        } catch (Exception e5) {
            throw e5;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isVideoAd()) {
            // The video type resumes its player and skips the web view.
            videoAds.onResume();
            return;
        }
        try {
            // On the fallback path webView is null; the exception this causes is caught and
            // ignored, so the fallback view is not resumed here.
            this.webView.onResume();
        } catch (Exception exception) {
            // Ignore
        }
    }

    @Override
    protected void onStop() {
        try {
            // Only the video type does extra work on stop; the superclass is called for every
            // type.
            if (isVideoAd()) {
                videoAds.onStop();
            }
        } catch (ParseException e) {
            throw e;
        }
        super.onStop();
    }
}
