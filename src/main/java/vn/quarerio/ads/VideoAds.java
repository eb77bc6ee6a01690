/*
 * Drives one video ad: loadAds fetches it through AdsLoader, show starts AdsActivity with this
 * instance's session id, and onCreate builds the player, mute box, replay button, HTML overlay and
 * background once ad data has been set. The ad data, listener, close receiver, replay button and
 * Timer are static, so every instance shares them, and loadAds and onCreate each cancel and
 * replace the Timer. Listener, task and handler classes in the package reach private state through
 * the static accessors. The tracking map sends each time-keyed URL once and then drops it, until
 * restart rebuilds the map.
 */
package vn.quarerio.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;

import vn.quarerio.ads.model.AdResult;
import vn.quarerio.ads.model.TrackingEvent;
import vn.quarerio.ads.d.ImageCache;
import vn.quarerio.ads.e.AdsLoader;
import vn.quarerio.ads.loader.AdInfo;
import vn.quarerio.ads.loader.AdWebView;
import vn.quarerio.ads.loader.BackgroundLayout;
import vn.quarerio.ads.loader.ContextHolder;
import vn.quarerio.ads.util.AdUtils;
import vn.quarerio.ads.util.HttpClients;

public class VideoAds extends RelativeLayout implements Ads {
    // Non-zero values skip part of the view setup in initViews()
    public static int initState = 0;
    /**
     * Static, so the listener set through any instance is the one loadAds reports to; it must be
     * set before loadAds runs without a network, because that path calls it directly.
     */
    static AdsListener adsListener = null;
    /**
     * Shared by all instances: registerReceiver creates one only while this is null, and
     * unregisterReceiver clears it, so a second registerReceiver before unregisterReceiver does
     * nothing.
     */
    private static BroadcastReceiver closeReceiver = null;
    /**
     * Static so getReplayButton can return it without an instance; each initViews call replaces it
     * with a new button.
     */
    private static Button replayButton = null;
    /**
     * Loaded ad shared by every instance, set through setAdsInfo; isReady, onCreate and show all
     * act only when it is non-null, while other methods expect it to be set.
     */
    private static AdResult adsInfo = null;
    
    /**
     * One Timer for all instances; cancelling it in loadAds or onCreate also discards any task
     * still scheduled on it before a new Timer takes its place.
     */
    private static Timer timer;

    /**
     * Filled by the static initializer at the end of the class with 28 entries, used as log text,
     * intent extras, receiver action prefixes, an HTML marker and the MIME type and encoding for
     * the HTML view.
     */
    private static final String[] strings;

    /**
     * Created in initViews; onPause and onResume return at once while it is null, which is the
     * case until onCreate has built the views.
     */
    private AdInfo videoPlayer;
    
    private AdsLoader loader;
    private AdWebView htmlView;
    private CheckBox muteCheckBox;
    
    private RelativeLayout playerContainer;

    private RelativeLayout adContainer;
    
    private AdWebView closeView;
    private RelativeLayout rootLayout;
    /**
     * Made in onCreate before initViews, which adds it to rootLayout, so it has to exist before
     * initViews runs or that step fails and is only logged.
     */
    private RelativeLayout backgroundView;
    private ImageCache imageCache;
    private FrameLayout textFrame;
    private TextView statusText;
    private MediaPlayer mediaPlayer;
    private AdsContainer timerTask;
    private Context context;
    /**
     * Maps an event time to its tracking URL; built in onCreate and restart, and read and shrunk
     * by sendTrackingEventByTime, which must not run before it exists.
     */
    private HashMap trackingEvents;
    private final float textSize = 20.0f;
    /**
     * Player position saved by onPause and sought to by onResume; restart sets it back to 0.
     */
    private int savedPosition = 0;
    /**
     * Set by sendTrackingUrls whenever it receives a non-null list and cleared by restart.
     */
    private boolean trackingSent = false;
    /**
     * Set on playback completion; it makes onResume skip, stops onPause from sending the pause URL
     * and lets onStop cancel the timer task.
     */
    private boolean videoFinished = false;
    /**
     * Set only after web content has been handed to the UI thread in onAdStarted.
     */
    private boolean started = false;
    private boolean paused = false;
    private boolean autoPlay = false;
    /**
     * Current time in milliseconds as text, set once in the constructor; it is appended to both
     * receiver actions and sent as an extra in show, so the activity and receiver see the same
     * value.
     */
    private String sessionId = "";


    /**
     * Builds a time-to-URL map from a list of TrackingEvent: a null list gives an empty map, and
     * when two events share a time the later URL replaces the earlier one.
     */
    private HashMap toTrackingMap(ArrayList events) {
        HashMap trackingEvents = new HashMap();
        if (events != null) {
            Iterator it = events.iterator();
            while (it.hasNext()) {
                TrackingEvent event = (TrackingEvent) it.next();
                AdUtils.logDebug(new StringBuilder(strings[6]).append(event.getTime()).toString());
                trackingEvents.put(event.getTime(), event.getUrl());
            }
        }
        return trackingEvents;
    }
    /**
     * Posts ShowViewTask after the ad's delay, converted from seconds to milliseconds, e.g. 5
     * becomes 5000. new Handler() binds to the calling thread's looper, so this must run on a
     * thread that has one; that failure, or a null ad, is only logged.
     */
    private void scheduleTimeout() {
        try {
            new Handler().postDelayed(new ShowViewTask(this), adsInfo.getDelaySeconds() * 1000);
        } catch (Exception e) {
            AdUtils.logDebug(e.getMessage());
        }
    }

    /**
     * Only creates rootLayout and the session id; the other views wait for onCreate, because they
     * need ad data.
     */
    public VideoAds(Context _context) {
        super(_context);
        context = _context;
        LayoutParams rootLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rootLayout = new RelativeLayout(context);
        addView(rootLayout, rootLayoutParams);
        sessionId = Long.toString(System.currentTimeMillis());
        
    }

    /**
     * Builds the player, its controls and the HTML overlay and adds them to rootLayout. It reads
     * adsInfo and backgroundView, so onCreate sets both first; any exception is logged and leaves
     * the layout partly built.
     */
    private void initViews() {
        // Snapshot of initState taken on entry, checked again against the live value before
        // playback setup.
        int state = initState;
        AdUtils.logDebug(strings[19]);
        try {
            playerContainer = new RelativeLayout(context);
            videoPlayer = new AdInfo(context);
            // Player events go to separate listener classes that call back through the static
            // accessors.
            videoPlayer.setOnTouchListener(new VideoTouchListener(this));
            videoPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
            videoPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
            videoPlayer.setOnErrorListener(new PlayerErrorListener(this));
            
            textFrame = new FrameLayout(context);
            statusText = new TextView(context);
            statusText.setId(12345);
            muteCheckBox = new CheckBox(context);
            muteCheckBox.setId(42312);
            muteCheckBox.setBackgroundDrawable(new BitmapDrawable(AdUtils.decodeScaledBitmap(ContextHolder.ImageResourceD.getImageData(), 100, 100)));
            // An empty StateListDrawable replaces the default check mark, so only the background
            // bitmap shows.
            muteCheckBox.setButtonDrawable(new StateListDrawable());
            muteCheckBox.setPadding(0, 4, 3, 2);
            muteCheckBox.setOnCheckedChangeListener(new MuteCheckedListener(this));
            
            replayButton = new Button(context);
            replayButton.setId(4212);
            replayButton.setBackgroundDrawable(new BitmapDrawable(AdUtils.decodeScaledBitmap(ContextHolder.BitmapSource.getImageData(), 200, 200)));
            htmlView = new AdWebView(context);
            htmlView.setId(1234);
            // starts as the auto-play flag; replaced by the HTML check when the state is 0
            boolean loadHtml = adsInfo.shouldAutoPlay();
            // With state 0 the replay button is hidden when auto-play is on, gets its click
            // listener, and whether HTML loads depends only on the HTML containing strings[17];
            // with any other state auto-play alone decides and the button gets no listener.
            if (state == 0) {
                if (loadHtml) {
                    replayButton.setVisibility(View.GONE);
                }
                replayButton.setOnClickListener(new AdClickListener(this));
                
                loadHtml = adsInfo.getHtml().contains(strings[17]);
            }
            // For example, with state 0, auto-play off and HTML containing the marker, the button
            // stays visible and the HTML is loaded.
            if (loadHtml) {
                // Loads the HTML with no base URL, using strings[20] as MIME type and strings[18]
                // as encoding; the view is hidden either way just below.
                htmlView.loadDataWithBaseURL(null, adsInfo.getHtml(), strings[20], strings[18], null);
            }
            htmlView.setActionHandler(new FinishOnCloseHandler(this));
            htmlView.setVisibility(View.GONE);
          
            statusText.setTextSize(textSize);
            LayoutParams textParams;
            // The same LayoutParams objects are reused for several views below, so a rule added to
            // one applies to every view sharing it.
            LayoutParams replayParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            LayoutParams htmlParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            LayoutParams videoParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            LayoutParams muteParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            videoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            videoParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            videoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            videoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            playerContainer.addView(videoPlayer, videoParams);
            muteParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            muteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            playerContainer.addView(muteCheckBox, muteParams);
            closeView = new AdWebView(context);
            LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
            imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            closeView.setActionHandler(new RemoveCloseViewHandler(this));
            // adContainer holds closeView but is not added to rootLayout here; onPause removes it
            // only when it already has a parent.
            adContainer = new RelativeLayout(context);
            adContainer.addView(closeView, imageParams);
            htmlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            htmlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            
            // Playback is set up only if initState was 0 at entry and still is; otherwise
            // textParams is replayParams itself, so the status text and the replay button share
            // one params object with no CENTER_IN_PARENT rule.
            if(initState == 0 && state == 0){
            	replayParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                // The video source is set only on this path, so with a non-zero initState the
                // player has no URI.
                videoPlayer.setVideoURI(Uri.parse(adsInfo.getVideoUrl()));
                if (adsInfo.shouldAutoPlay()) {
                    // With auto-play the video starts at once and autoPlay records it; otherwise
                    // nothing starts playback in this method.
                    videoPlayer.start();
                    autoPlay = true;
                }
                textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            } else {
                textParams = replayParams;
            }
            // These rules land on replayParams as well whenever the else branch shared it.
            textParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            textParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            textFrame.addView(statusText, textParams);
            // videoParams serves both the player inside playerContainer and playerContainer inside
            // rootLayout.
            rootLayout.addView(playerContainer, videoParams);
            rootLayout.addView(replayButton, replayParams);
            rootLayout.addView(textFrame, textParams);
            rootLayout.addView(htmlView,htmlParams);
            // Added last, so backgroundView is drawn above the children added before it.
            rootLayout.addView(backgroundView);
        } catch (Exception e) {
            AdUtils.logError(e.getMessage());
        }
    }

    /**
     * Sends a request for each non-empty URL and then sets trackingSent; a null list sends nothing
     * and leaves the flag alone, while an empty list still sets it. Elements must be non-null
     * Strings.
     */
    private void sendTrackingUrls(ArrayList urls) {
        AdUtils.logDebug(strings[16]);
        if (urls != null) {
            Iterator it = urls.iterator();
            
            while (it.hasNext()) {
            	String url = (String) it.next();
                if (!url.isEmpty()) {
                    HttpClients.sendRequest(url);
                }
              
            }
            trackingSent = true;
        }
    }

    /**
     * Setting videoFinished makes onResume skip and onStop cancel the timer; the replay button is
     * shown again with a different bitmap, the complete URL is sent and the timer task is
     * cancelled.
     */
    private void onPlaybackComplete() {
        AdUtils.logDebug(strings[13]);
        videoFinished = true;
        mediaPlayer = null;
        statusText.setText("");
        replayButton.setVisibility(View.VISIBLE);
        replayButton.setBackgroundDrawable(new BitmapDrawable(AdUtils.decodeScaledBitmap(ContextHolder.ImageResourceE.getImageData(), 200, 200)));
        AdUtils.logDebug(strings[12]);
        HttpClients.sendRequest(adsInfo.getTracking().getCompleteUrl());
        stopTimer();
    }

    /**
     * Only when the ad has non-empty web content, it loads that content on the UI thread through
     * LoadWebContentTask and sets started; the context must be an AdsActivity, and a failed cast
     * or null content is only logged.
     */
    private void onAdStarted() {
        try {
            if (!adsInfo.getWebContent().isEmpty()) {
                ((AdsActivity) context).runOnUiThread(new LoadWebContentTask(this));
                started = true;
            }
        } catch (Exception e) {
            AdUtils.logError(e.getMessage());
        }
    }

    /**
     * Static accessors from here down give the package's listener, task and handler classes access
     * to private state; none of them checks its argument.
     */
    static void setMediaPlayer(VideoAds ads, MediaPlayer mediaPlayer) {
        ads.mediaPlayer = mediaPlayer;
    }

    static void callSendTrackingUrls(VideoAds ads, ArrayList urls) {
        ads.sendTrackingUrls(urls);
    }

    static void setPaused(VideoAds ads, boolean paused) {
        ads.paused = paused;
    }

    /**
     * Replaces the ad for every instance at once; isReady turns true as soon as this is non-null.
     */
    static void setAdsInfo(AdResult info) {
        VideoAds.adsInfo = info;
    }

    static boolean isFinished(VideoAds ads) {
        return ads.videoFinished;
    }

    static AdInfo getVideoPlayer(VideoAds ads) {
        return ads.videoPlayer;
    }

    static void updateVideoFinished(VideoAds ads, boolean finished) {
        ads.videoFinished = finished;
    }

    static int getSavedPosition(VideoAds ads) {
        return ads.savedPosition;
    }

    static Context getAdsContext(VideoAds ads) {
        return ads.context;
    }

    static TextView getStatusText(VideoAds ads) {
        return ads.statusText;
    }

    static AdResult getAdsInfoHolder() {
        return adsInfo;
    }

    static void callOnAdStarted(VideoAds ads) {
        ads.onAdStarted();
    }

    static Button getReplayButton() {
        return replayButton;
    }

    static boolean isStarted(VideoAds ads) {
        return ads.started;
    }

    static BroadcastReceiver getCloseReceiver() {
        return closeReceiver;
    }

    static RelativeLayout getRootLayout(VideoAds ads) {
        return ads.rootLayout;
    }

    static AdWebView getHtmlView(VideoAds ads) {
        return ads.htmlView;
    }

    static boolean isPaused(VideoAds ads) {
        return ads.paused;
    }

    static void callOnPlaybackComplete(VideoAds ads) {
        ads.onPlaybackComplete();
    }

    static RelativeLayout getBackgroundView(VideoAds ads) {
        return ads.backgroundView;
    }

    static boolean isTrackingSent(VideoAds ads) {
        return ads.trackingSent;
    }

    static void callScheduleTimeout(VideoAds ads) {
        ads.scheduleTimeout();
    }

    static MediaPlayer getMediaPlayer(VideoAds ads) {
        return ads.mediaPlayer;
    }

    static CheckBox getMuteCheckBox(VideoAds ads) {
        return ads.muteCheckBox;
    }

    static boolean isAutoPlay(VideoAds ads) {
        return ads.autoPlay;
    }

    static RelativeLayout getAdContainer(VideoAds ads) {
        return ads.adContainer;
    }

    static AdWebView getCloseView(VideoAds ads) {
        return ads.closeView;
    }

    static String getSessionId(VideoAds ads) {
        return ads.sessionId;
    }

    /**
     * Resets the playback flags for a new run with autoPlay on, schedules a fresh timer task,
     * rebuilds the tracking map so events already sent can fire again, and sends any event keyed
     * at time 0 at once. The shared Timer must exist and be uncancelled, or schedule throws
     * IllegalStateException.
     */
    protected void restart() {
        trackingSent = false;
        videoFinished = false;
        started = false;
        autoPlay = true;
        savedPosition = 0;
        paused = false;
        startGetTimeTimer();
        trackingEvents = toTrackingMap(adsInfo.getTrackingEvents());
        sendTrackingEventByTime(0);
    }

    /**
     * Only sends the finish tracking URL; a missing ad or tracking object is logged rather than
     * thrown.
     */
    public void finishActivity() {
        try {
            HttpClients.sendRequest(adsInfo.getTracking().getFinishUrl());
        } catch (Exception e) {
            AdUtils.logError(e.getMessage());
        }
    }

    public Ads getAds() {
        return this;
    }

    public AdResult getAdsInfo() {
        return adsInfo;
    }
 

    @Override
    public boolean isReady() {
        return adsInfo != null;
    }

    public boolean isVideoFinished() {
        return videoFinished;
    }

    /**
     * Without a network it reports NETWORK_ERROR to the shared listener at once; otherwise it
     * makes a new loader, replaces the shared Timer, starts background loading and passes
     * VideoAdsCallbackImpl to the loader.
     */
    @Override
    public void loadAds(AdsRequest request) {
        if (HttpClients.isNetworkAvailable(getContext())) {
        	loader = new AdsLoader(context);
        	if (timer != null) {
        		timer.cancel();
        	}
        	timer   = new Timer();
        	AdUtils.startBackgroundLoad(context);
        	loader.load(new VideoAdsCallbackImpl(this));

    	} else {
            AdUtils.logDebug(strings[25]);
            adsListener.onAdsFailedToLoad(this, ErrorCode.NETWORK_ERROR);
        }
    }

    /**
     * Only logs the finished flag and the ad's back-press state; adsInfo must be set, as it is
     * read without a check.
     */
    public void onBackPress() {
        AdUtils.logDebug(strings[10]);
        AdUtils.logDebug(new StringBuilder(strings[9]).append(String.valueOf(videoFinished)).toString());
        AdUtils.logDebug(new StringBuilder(strings[11]).append(String.valueOf(adsInfo.getBackPressState())).toString());
    }

    /**
     * Does nothing until ad data is set; then it replaces the Timer, uses the cached image as the
     * background or plain black when it is missing, rebuilds the tracking map and calls initViews,
     * which adds the background to the layout.
     */
    public void onCreate() {
        if (adsInfo != null) {
        	imageCache = new ImageCache(context);
	        if (timer != null) {
	            timer.cancel();
	        }
	        timer   = new Timer();
	        backgroundView = new BackgroundLayout(context);
	        if (imageCache.getBitmap(adsInfo.getImageUrl()) != null) {
	            backgroundView.setBackgroundDrawable(new BitmapDrawable(getResources(), imageCache.getBitmap(adsInfo.getImageUrl())));
	        } else {
	            backgroundView.setBackgroundColor(Color.BLACK);
	        }
	        backgroundView.setLayoutParams(new android.view.ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	        backgroundView.setGravity(Gravity.CENTER);
            trackingEvents = toTrackingMap(adsInfo.getTrackingEvents());
            initViews();
        }
    }

    /**
     * Shows the replay button, paints the player black, saves the position and pauses, and
     * detaches adContainer if it is attached. The pause URL is sent only when the video has not
     * finished and is no longer playing after the pause call.
     */
    public void onPause() {
        try {
            if (videoPlayer == null) {
            	return;
            }
            	replayButton.setVisibility(View.VISIBLE);
                videoPlayer.setBackgroundColor(Color.BLACK);
                savedPosition = videoPlayer.getCurrentPosition();
                AdUtils.logError(new StringBuilder(strings[27]).append(savedPosition).toString());
                videoPlayer.pause();
                if (adContainer.getParent() != null) {
                    rootLayout.removeView(adContainer);
                }
                if (videoFinished) {
                return;
	            }
                if (videoPlayer.isPlaying()) {
                return;
                }
                AdUtils.logDebug(strings[26]);
                HttpClients.sendRequest(adsInfo.getTracking().getPauseUrl());
        } catch (Exception e) {
        	AdUtils.logError(e.getMessage());
        }
    }

    /**
     * Seeks back to the position onPause saved and resumes; it is skipped before the views exist
     * and after the video has finished, so a finished video is not restarted here.
     */
    public void onResume() {
        try {
        	if (videoPlayer == null) {
               return;
            }
            if (videoFinished) {
                return;
            }
            AdUtils.logError(new StringBuilder(strings[21]).append(savedPosition).toString());
            videoPlayer.seekTo(savedPosition);
            videoPlayer.resume();
        } catch (Exception e) {
            AdUtils.logError(e.getMessage());
        }
    }

    /**
     * Cancels the timer task only once the video has finished; an unfinished video keeps its task
     * scheduled while stopped.
     */
    public void onStop() {
        AdUtils.logDebug(strings[7]);
        if (videoFinished) {
            stopTimer();
        }
    }

    /**
     * Registers one ActionReceiver for two actions, strings[23] and strings[22] each followed by
     * sessionId, e.g. with sessionId 123 both end in 123. The receiver is static, so while one is
     * registered, later calls from any instance do nothing; errors are logged.
     */
    public void registerReceiver() {
        AdUtils.logDebug(strings[24]);
        try {
            if (closeReceiver == null) {
                closeReceiver = new ActionReceiver(this);
                IntentFilter filter = new IntentFilter();
                filter.addAction(new StringBuilder(strings[23]).append(sessionId).toString());
                filter.addAction(new StringBuilder(strings[22]).append(sessionId).toString());
                context.registerReceiver(closeReceiver, filter);
            }
        } catch (Exception e) {
            AdUtils.logError(e.getMessage());
            AdUtils.logError(e.getMessage());
        }
    }

    /**
     * Sends the URL stored for this time and removes the entry, so it goes out once per map build;
     * an entry whose URL is null or empty stays and sends nothing. time is boxed to Integer, so
     * only Integer keys match. With map {0: a, 5: b}, calling 5 sends b and leaves {0: a}; calling
     * 5 again sends nothing.
     */
    public void sendTrackingEventByTime(int time) {
        if (trackingEvents.containsKey(time)) {
            String url = (String) trackingEvents.get(time);
            if (url != null && !url.isEmpty()) {
                AdUtils.logDebug(new StringBuilder(strings[15]).append(time).append(strings[14]).toString());
                HttpClients.sendRequest(url);
                trackingEvents.remove(time);
            }
        }
    }

    @Override
    public void setAdsListener(AdsListener _adsListener) {
        adsListener = _adsListener;
    }

    public void setVideoFinished(boolean finished) {
        videoFinished = finished;
    }

    /**
     * Starts AdsActivity with two extras, one carrying the session id; FLAG_ACTIVITY_NEW_TASK lets
     * a non-activity context start it. With no ad loaded it only logs.
     */
    public void show() {
        if (isReady()) {
            AdUtils.logDebug(strings[0]);
            Intent intent = new Intent(context, AdsActivity.class);
            intent.putExtra(strings[4], strings[3]);
            intent.putExtra(strings[2], sessionId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            AdUtils.logDebug(strings[1]);
        }
    }

    /**
     * Schedules a new AdsContainer task on the shared Timer to run now and then every 1000 ms; the
     * field keeps only the newest task, the one stopTimer can cancel.
     */
    public void startGetTimeTimer() {
        timerTask = new AdsContainer(this, null);
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    public void stopLoading() {
    	
    }

    /**
     * Cancels the current task but leaves the Timer running, so startGetTimeTimer can schedule on
     * it again; a second call finds the field null and does nothing.
     */
    public void stopTimer() {
        AdUtils.logDebug(strings[8]);
        try {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        } catch (Exception e) {
        	AdUtils.logDebug(e.getMessage());
        }
    }

    /**
     * Unregisters the shared receiver and clears the field; if the platform call throws, the error
     * is logged and closeReceiver keeps its value, so registerReceiver will not create a new one.
     */
    public void unregisterReceiver() {
        AdUtils.logDebug(strings[5]);
        try {
            context.unregisterReceiver(closeReceiver);
            closeReceiver = null;
        } catch (Exception e) {
            AdUtils.logError(e.getMessage());
        }
    }

    // Decodes the string table with a 5-byte XOR key
    static  {
        // Fills the 28 slots in turn: each pass takes the current source string, transforms its
        // characters in place, interns the result and stores it at index, then the state switch
        // below picks the next slot.
        String[] strArr = new String[28];
        int index = 0;
        String s = "";
        int state = -1;
        outer:
        while (true) {
            char[] chars = s.toCharArray();
            int length = chars.length;
            int charpos = 0;
            int mode;
            if (length <= 1) {
                mode = 0;
            } else {
                mode = 1;
            }
            while (true) {
                if (mode == 0) {
                    int keyIndex = charpos;
                    char[] tmpChars = chars;
                    while (true) {
                        char c = tmpChars[charpos];
                        int key;
                        // The key cycles with the character position modulo 5, so positions 0, 5
                        // and 10 share one key and position 7 uses the key for case 2.
                        switch (keyIndex % 5) {
                        case 0: 
                            key = 52;
                            break;
                        case 1: 
                            key = 17;
                            break;
                        case 2: 
                            key = 14;
                            break;
                        case 3: 
                            key = 68;
                            break;
                        default: 
                            key = 39;
                            break;
                        }
                        tmpChars[charpos] = (char) (key ^ c);
                        charpos = keyIndex + 1;
                        if (length != 0) {
                            break;
                        }
                        tmpChars = chars;
                        keyIndex = charpos;
                        charpos = length;
                    }
                    mode = 1;
                    continue;
                }
                // Once every character has been transformed, the finished string is stored.
                if (length <= charpos) {
                    String s2 = new String(chars).intern();
                    // state starts at -1, so the default branch fills slot 0 and sets state 0;
                    // state k then fills slot k+1, e.g. state 4 fills slot 5, until state 26 fills
                    // slot 27.
                    switch (state) {
                        case 0:
                            strArr[index] = s2;
                            index = 2;
                            s = "";
                            state = 1;
                            continue outer;
                        case 1:
                            strArr[index] = s2;
                            index = 3;
                            s = "";
                            state = 2;
                            continue outer;
                        case 2:
                            strArr[index] = s2;
                            index = 4;
                            s = "";
                            state = 3;
                            continue outer;
                        case 3:
                            strArr[index] = s2;
                            index = 5;
                            s = "";
                            state = 4;
                            continue outer;
                        case 4:
                            strArr[index] = s2;
                            index = 6;
                            s = "";
                            state = 5;
                            continue outer;
                        case 5:
                            strArr[index] = s2;
                            index = 7;
                            s = "";
                            state = 6;
                            continue outer;
                        case 6:
                            strArr[index] = s2;
                            index = 8;
                            s = "";
                            state = 7;
                            continue outer;
                        case 7:
                            strArr[index] = s2;
                            index = 9;
                            s = "";
                            state = 8;
                            continue outer;
                        case 8:
                            strArr[index] = s2;
                            index = 10;
                            s = "";
                            state = 9;
                            continue outer;
                        case 9:
                            strArr[index] = s2;
                            index = 11;
                            s = "";
                            state = 10;
                            continue outer;
                        case 10:
                            strArr[index] = s2;
                            index = 12;
                            s = "";
                            state = 11;
                            continue outer;
                        case 11:
                            strArr[index] = s2;
                            index = 13;
                            s = "";
                            state = 12;
                            continue outer;
                        case 12:
                            strArr[index] = s2;
                            index = 14;
                            s = "";
                            state = 13;
                            continue outer;
                        case 13:
                            strArr[index] = s2;
                            index = 15;
                            s = "";
                            state = 14;
                            continue outer;
                        case 14:
                            strArr[index] = s2;
                            index = 16;
                            s = "";
                            state = 15;
                            continue outer;
                        case 15:
                            strArr[index] = s2;
                            index = 17;
                            s = "";
                            state = 16;
                            continue outer;
                        case 16:
                            strArr[index] = s2;
                            index = 18;
                            s = "";
                            state = 17;
                            continue outer;
                        case 17:
                            strArr[index] = s2;
                            index = 19;
                            s = "";
                            state = 18;
                            continue outer;
                        case 18:
                            strArr[index] = s2;
                            index = 20;
                            s = "";
                            state = 19;
                            continue outer;
                        case 19:
                            strArr[index] = s2;
                            index = 21;
                            s = "";
                            state = 20;
                            continue outer;
                        case 20:
                            strArr[index] = s2;
                            index = 22;
                            s = "";
                            state = 21;
                            continue outer;
                        case 21:
                            strArr[index] = s2;
                            index = 23;
                            s = "";
                            state = 22;
                            continue outer;
                        case 22:
                            strArr[index] = s2;
                            index = 24;
                            s = "";
                            state = 23;
                            continue outer;
                        case 23:
                            strArr[index] = s2;
                            index = 25;
                            s = "";
                            state = 24;
                            continue outer;
                        case 24:
                            strArr[index] = s2;
                            index = 26;
                            s = "";
                            state = 25;
                            continue outer;
                        case 25:
                            strArr[index] = s2;
                            index = 27;
                            s = "";
                            state = 26;
                            continue outer;
                        case 26:
                            strArr[index] = s2;
                            // strings is assigned only here, after the last slot is filled, so
                            // other code never sees a partly filled table.
                            strings = strArr;
                            break outer;
                        default:
                            strArr[index] = s2;
                            index = 1;
                            s = "";
                            state = 0;
                            continue outer;
                    }
                }
                mode = 0;
            }
        }
    }
}
