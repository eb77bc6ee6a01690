/*
 * Hosts an HTML ad in a WebView and, when MRAID is enabled, runs the native side of the MRAID
 * contract: page script calls the methods exposed under "mraid_bridge", and the view answers by
 * posting script strings back through injectJs. Methods called from script mostly post task
 * objects to the view's queue, so layout and WebView work happens later on the UI thread. The
 * state field, placementType, the geometry property objects and the container fields are shared
 * across these calls. showInContainer records the original parent and child index, and
 * performClose later relies on those to put the view back. Readiness is tracked by mraidLoaded
 * under loadLock, and updateViewable only reports visibility changes while the state is
 * STATE_DEFAULT.
 */
package vn.melvetro.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class MelvetroMraidView extends WebView {
   /**
    * MRAID states are passed to script as these bare integers through setState, so the numbers
    * themselves are part of the page contract.
    */
   protected static final int STATE_LOADING = 0;
   protected static final int STATE_HIDDEN = 1;
   protected static final int STATE_DEFAULT = 2;
   protected static final int STATE_EXPANDED = 3;
   protected static final int STATE_RESIZED = 4;
   /**
    * Geometry and orientation requests parsed from script JSON; they start from the screen size
    * and current orientation set in the constructor.
    */
   ExpandProperties expandProperties;
   ResizeProperties resizeProperties;
   OrientationProperties orientationProperties;
   /**
    * Set by showInContainer and cleared by performClose; originalParent and childIndex record
    * where the view must go back, and a placeholder holds that slot meanwhile.
    */
   FrameLayout expandedContainer;
   VideoView videoView;
   ImageButton closeButton;
   /**
    * Usually changed through setState, which also tells the page; showInContainer writes it
    * directly and sends no script.
    */
   int state;
   ViewGroup originalParent;
   int childIndex;
   private Handler handler;
   private MelvetroViewHolder holder;
   MelvetroView.MelvetroViewCallbackListener viewCallbackListener;
   MelvetroView parentView;
   AdController adController;
   AdCallback adCallback;
   private boolean mraidEnabled = false;
   private boolean fullscreen = false;
   String userAgent = null;
   private boolean allowFlag = true;
   Object bridgeObject = null;
   private boolean interceptSupported = false;
   /**
    * Only 0 or 1 is accepted by setPlacementType. Value 1 is handled as full screen: it marks the
    * parent as having shown full screen, sizes geometry to the screen, and hides the view on close
    * instead of restoring it.
    */
   int placementType;
   boolean unusedFlag = false;
   /**
    * Starts false, so the first report made in STATE_DEFAULT after the view is attached and
    * visible sends true.
    */
   private boolean lastViewable;
   private boolean attachedToWindow;
   private boolean mraidLoaded = false;
   /**
    * Guards mraidLoaded; setMraidLoaded also notifies on it, which wakes one thread waiting on
    * this lock, if there is one.
    */
   Object loadLock = new Object();
   static final byte[] stringTable = new byte[]{46, -39, -29, 87, -5, 17, -8, 5, 54, -71, 2, 14, 34, -50, 2, -1, 5, 2, 42, -41, -3, -4, 14, 61, -76, 2, -3, 16, 60, -18, -5, 17, -8, 5, 54, -69, 14, -15, 47, -51, 8, 15, -13, 10, 20, -34, 3, -1, 11, -13, -2, 11, 4, -14, 75, -5, 17, -8, 5, 54, -69, 14, -15, 48, -33, -1, 5, -20, 9, -8, 36, -31, -4, 10, -11, 11, -6, 1, 70, -83, 3, 62, -44, -12, 7, 1, 46, 2, -44, 3, 4, -3, 38, 2, -49, 8, -15, 19, 65, -78, 13, -12, 8, 40, 22, -79, 13, 4, -18, 7, 1, -3, -2, 77, 7, -67, -12, 1, -6, 15, -9, -6, 55, 22, -78, 2, 14, -13, 69, -70, 16, 2, -11, 11, -1, -10, 7, 40, 13, 9, -8, -15, 2, -55, -1, -5, 13, 7, 39, -36, -13, 11, -21, -2, 14, 12, -17, 11, -2, -5, 52, 10, -11, -53, 15, -3, 0, -5, -5, 7, 45, 10, -11, -66, 65, 13, -68, -1, -5, 13, 7, 39, 2, -55, 16, -15, 9, -7, -4, 84, -83, 1, 15, 38, 22, -65, -12, 0, 4, 54, 11, 0, -52, -11, 1, -5, 17, -8, 5, 54, -60, -9, 76, -23, 2, 13, -68, 16, -15, 9, -7, -4, 54, 2, 13, -57, 3, 4, -3, 38, 2, -38, -13, 11, -21, 59, 25, -78, 55, 13, -51, -13, 11, -21, 59, 2, 13, -57, -12, 7, 1, 46, -5, 17, -8, 5, 54, -69, 14, -15, 37, -35, 9, 4, -9, -6, 19, -19, 11, -6, 1, 30, -34, 3, -1, 11, -13, -2, 11, 4, -14, 75, -5, 17, -8, 5, 54, -69, 14, -15, 30, -19, 4, -18, 22, -1, -10, 7, 61, -5, 17, -8, 5, 54, -69, 14, -15, 39, -20, -23, 37, -22, -17, 21, 61, -83, 4, 14, 5, -16, 12, 46, -11, 15, -3, -19, 1, 0, 5, 1, 15, -4, -9, -3, -4, 14, 55, -66, 2, 7, 13, 4, -3, -21, -44, -12, 7, 1, 46, 2, -44, 3, 4, -3, 38, 2, -49, 8, -15, 19, 65, -78, 13, -12, 8, 40, 22, -79, 13, 4, -18, 7, 1, -3, -2, 77, 7, -67, -12, 1, -6, 15, -9, -6, 55, 22, -78, 2, 14, -13, 69, -70, 16, 2, -11, 11, -1, -10, 7, 40, 13, 9, -8, -15, 2, -55, -1, -5, 13, 7, 39, -36, -13, 11, -21, -2, 14, 12, -17, 11, -2, -5, 52, 10, -11, -53, 15, -3, 0, -5, -5, 7, 45, 10, -11, -66, 65, 13, -68, -1, -5, 13, 7, 39, 2, -55, 16, -15, 9, -7, -4, 84, -84, -5, 9, 11, 40, 22, -77, 15, -19, 4, 69, -59, 9, -21, 21, -18, 16, -15, 9, -7, -4, 77, -23, 25, -78, 55, 13, -68, 16, -15, 9, -7, -4, 54, 2, 13, -57, 3, 4, -3, 38, 2, -38, -13, 11, -21, 59, 25, -78, 55, 13, -51, -13, 11, -21, 59, 2, 13, -57, -12, 7, 1, 46, -5, 17, -8, 5, 54, -69, 14, -15, 49, -50, 3, 0, 13, -9, -6, 36, -31, -4, 10, -11, 11, -6, 1, 70, -83, 3, 62, -5, 17, -8, 5, 54, -69, 14, -15, 33, -16, -15, 13, 0, -9, 27, -22, -17, 21, 61, -83, 4, 14, 5, -16, 12, 46};
   static int stringKey = 253;

   // Rebuilds an obfuscated string from the running differences stored in the string table.
   static String decodeString(int lengthOffset, int indexOffset, int seed) {
      // Reads start at 542 - indexOffset and the output holds 172 - lengthOffset bytes; for
      // example, a lengthOffset of 170 gives a 2-byte result.
      byte[] table = stringTable;
      int index = 542 - indexOffset;
      int length = 172 - lengthOffset;
      // The first output byte is seed + 60; each following byte is the previous value minus the
      // next table byte, truncated to 8 bits when stored.
      int value = seed + 60;
      int position = -1;
      byte[] decoded = new byte[length];
      int last = length - 1;

      while(true) {
         position++;
         decoded[position] = (byte)value;
         if(position == last) {
            // The hibyte constructor with 0 maps each byte straight to the char of the same
            // unsigned value, so no charset is involved.
            return new String(decoded, 0);
         }

         // Index and value are advanced only after the length check, so a result of n bytes reads
         // n - 1 table entries.
         value -= table[index];
         index++;
      }
   }

   public MelvetroMraidView(Context context) {
      super(context);
      // Scrollbars are turned off and the background is transparent so that only the creative
      // shows; the page cache is bypassed so each load fetches fresh content.
      setVerticalScrollBarEnabled(false);
      setHorizontalScrollBarEnabled(false);
      setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
      setBackgroundColor(Color.TRANSPARENT);
      WebSettings settings = this.getSettings();
      settings.setJavaScriptEnabled(true);
      settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

      // resetForNewAd runs before the property objects exist; it only stops loading, clears the
      // view and resets the loaded flag, so the order is harmless.
      this.setOnTouchListener(new TouchFocusListener(this));
      this.resetForNewAd();
      DisplayMetrics displayMetrics = this.getContext().getResources().getDisplayMetrics();
      this.expandProperties = new ExpandProperties(this, displayMetrics.widthPixels, displayMetrics.heightPixels);
      // Resize defaults are the full screen size in pixels, anchored "top-right", zero offsets and
      // false for the last flag, until the page sends its own JSON.
      this.resizeProperties = new ResizeProperties(this, displayMetrics.widthPixels, displayMetrics.heightPixels, "top-right", 0, 0, false);
      if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
         this.orientationProperties = new OrientationProperties(this, true, "portrait");
      } else {
         this.orientationProperties = new OrientationProperties(this, true, "landscape");
      }

      // The reflection probe picks the client: when WebViewClient has
      // shouldInterceptRequest(WebView, String) the intercepting client is used and
      // interceptSupported is set, which later changes the page template that loadAd chooses.
      try {
         WebViewClient.class.getMethod("shouldInterceptRequest", WebView.class, String.class);
         this.interceptSupported = true;
         this.setWebViewClient(new ScriptInterceptClient(this));
      } catch (NoSuchMethodException e) {
         this.setWebViewClient(new MraidWebViewClient(this));
      }

      this.setWebChromeClient(new VideoChromeClient(this));
   }

   public MelvetroMraidView(Context context, MelvetroView.MelvetroViewCallbackListener viewCallbackListener, MelvetroViewHolder holder, Handler handler, MelvetroView parentView, AdController adController, boolean mraidEnabled, boolean fullscreen, AdCallback adCallback) {
      // Runs the base setup first; the values below are stored afterwards, so the constructor
      // chain runs with mraidEnabled false, a null handler and null listeners.
      this(context);

      this.handler = handler;
      this.holder = holder;
      this.viewCallbackListener = viewCallbackListener;
      this.parentView = parentView;
      this.adController = adController;
      this.mraidEnabled = mraidEnabled;
      this.fullscreen = fullscreen;
      this.adCallback = adCallback;
   }

   public boolean getMraidLoaded() {
      return this.isMraidReady();
   }

   /**
    * The read is taken under loadLock so that it matches writes made by setMraidLoaded on other
    * threads, such as the bridge thread.
    */
   private boolean isMraidReady() {
      synchronized(this.loadLock) {
         return this.mraidLoaded;
      }
   }

   void sendErrorEvent(String message, String action) {
      this.injectJs("mraid.fireErrorEvent('" + message + "','" + action + "');");
   }

   /**
    * The flag goes to script as the quoted text 'true' or 'false', not as a JavaScript boolean.
    */
   private void setFeatureSupport(Feature feature, boolean supported) {
      String supportedValue = "false";
      if(supported) {
         supportedValue = "true";
      }

      String featureName = null;
      // Every Feature constant has a case, so the null name and the skipped injection only matter
      // if constants are added later.
      switch(feature) {
      case SMS:
         featureName = "sms";
         break;
      case Tel:
         featureName = "tel";
         break;
      case Calendar:
         featureName = "calendar";
         break;
      case StorePicture:
         featureName = "storePicture";
         break;
      case InlineVideo:
         featureName = "inlineVideo";
         break;
      default:
         break;
      }

      if(featureName != null) {
         this.injectJs("mraid.setSupports('" + featureName + "', '" + supportedValue + "');");
      }
   }

   /**
    * Visibility counts only while attached and VISIBLE; a change seen outside STATE_DEFAULT is not
    * stored, so it is reported at the next check made in the default state.
    */
   final void updateViewable() {
      boolean viewable = this.attachedToWindow && this.getVisibility() == View.VISIBLE;
      if(viewable != this.lastViewable && this.state == STATE_DEFAULT) {
         this.lastViewable = viewable;
         // The script is a decoded prefix, then the boolean as text, then a closing ");".
         this.injectJs(new StringBuilder(decodeString(154, 260, stringTable[523])).append(this.lastViewable).append(");").toString());
      }

   }

   /**
    * Called by page script through the bridge to mark MRAID as ready; it takes loadLock like every
    * other write to the flag.
    */
   @android.webkit.JavascriptInterface
   public void mraidLoaded() {
      this.setMraidLoaded(true);
   }

   /**
    * The bridge object is registered only for MRAID ads, so non-MRAID pages cannot call the
    * annotated methods.
    */
   protected void loadAd() {
      if(this.mraidEnabled) {
         this.addJavascriptInterface(this, "mraid_bridge");
      }

      Formatter formatter = new Formatter(Locale.US);

      // The controller's own html/body wrapper is removed so the content can be placed in the
      // template chosen below; if the wrapper text differs in any way, it is left as it is.
      String content = adController.getContent().replace("<html><body style='margin: 0 0 0 0'>", "").replace("</body></html>", "");
      if(this.mraidEnabled) {
         byte tableValue = stringTable[166];
         String bridgeTemplate = decodeString(tableValue, tableValue | 198, stringTable[166]);
         String interceptTemplate = decodeString(stringTable[77], 460, stringTable[166]);
         // The intercept template takes only the content, while the bridge template also takes
         // bridgeObject as its first argument; Locale.US keeps numbers in the template free of
         // locale formatting.
         if(this.interceptSupported) {
            formatter.format(interceptTemplate, content);
         } else {
            formatter.format(bridgeTemplate, this.bridgeObject, content);
         }
      } else {
         formatter.format("<html><head><meta name='viewport' content='user-scalable=0'/><style>body{margin:0;padding:0;}</style></head><body>%s</body></html>", content);
      }

      String html = formatter.toString();
      formatter.close();
      // A null base URL and history URL load the page from the HTML string alone, with nothing to
      // resolve relative links against.
      this.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
   }

   @Override
   public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
      super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
   }

   @Override
   public void loadUrl(String url) {
      super.loadUrl(url);
   }

   /**
    * Bridge entry point that accepts a message from the page and does nothing with it.
    */
   @android.webkit.JavascriptInterface
   public void logMessage(String message) {
   }

   /**
    * Each runnable is wrapped in SafeRunnable and handed to the Activity; if the context is not an
    * Activity, the runnable is silently dropped.
    */
   protected final void runOnUiThread(Runnable runnable) {
      if(runnable != null) {
         SafeRunnable uiRunnable = new SafeRunnable(this, runnable);
         Context context = this.getContext();
         if(context instanceof Activity) {
            ((Activity)context).runOnUiThread(uiRunnable);
         }
      }

   }

   /**
    * Bridge methods run on a WebView thread rather than the UI thread, so close only posts
    * LayoutRestoreTask to change the layout later.
    */
   @android.webkit.JavascriptInterface
   public void close() {
      this.post(new LayoutRestoreTask(this));
   }

   @android.webkit.JavascriptInterface
   public void createCalendarEntry(String eventJson) {
      this.post(new CommandTask(this, eventJson));
   }

   /**
    * The expand task is only queued, while setState runs at once; the state field changes before
    * the layout does, and its script is posted after the task, so it runs after the task.
    */
   @android.webkit.JavascriptInterface
   public void expand() {
      this.post(new ExpandSizeTask(this));
      this.setState(STATE_EXPANDED);
      // Expanding pauses the host app through the listener and stops the parent from fetching ads;
      // performClose undoes both.
      if(this.viewCallbackListener != null) {
         this.viewCallbackListener.onApplicationPause();
      }

      if(this.parentView != null) {
         this.parentView.setFetchingAdsEnabled(false);
         if(this.placementType == 1) {
            MelvetroView.setHadViewFullScreen(true);
         }
      }

   }

   /**
    * The URL load is queued after the expand task and the state script, so it runs inside the
    * expanded layout.
    */
   @android.webkit.JavascriptInterface
   public void expand(String url) {
      this.expand();
      this.post(new LoadUrlTask(this, url));
   }

   protected void fireErrorEvent(String message, String action) {
      this.injectJs("mraid.fireErrorEvent('" + message + "', '" + action + "');");
   }

   protected void fireEvent(String event) {
      this.injectJs("mraid.fireEvent('" + event + "');");
   }

   /**
    * Only full-screen placements take part; the same decoded script is injected before and after
    * the state and orientation updates, and then expand() sets STATE_EXPANDED once more and queues
    * the expand task.
    */
   protected void fullscreen() {
      if(this.placementType == 1) {
         this.injectJs(decodeString(stringKey & 0x393, 538, stringTable[523]));
         this.setState(STATE_EXPANDED);
         this.injectJs(new StringBuilder(decodeString(stringKey & 0x38f, 290, stringTable[523])).append(this.orientationProperties.toJson()).append(");").toString());
         this.injectJs(decodeString(stringKey & 0x393, 538, stringTable[523]));
         this.expand();
      }
   }

   protected ExpandProperties getExpandProperties() {
      return this.expandProperties;
   }

   public int getPlacementType() {
      return this.placementType;
   }

   /**
    * The top of the window's visible frame is used as the status bar height; if the context is not
    * an Activity, the cast throws and 0 is returned.
    */
   public int getStatusBarHeight() {
      int statusBarHeight = 0;

      try {
         Rect frame = new Rect();
         ((Activity)this.getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
         statusBarHeight = frame.top;
      } catch (Exception e) {
      }

      return statusBarHeight;
   }

   /**
    * Every script, including those from setState and fireEvent, is dropped when MRAID is off;
    * field updates made next to these calls still happen.
    */
   protected void injectJs(String script) {
      if(this.mraidEnabled) {
         this.post(new InjectJsTask(this, script));
      }

   }

   public boolean getneedmraid() {
      return this.mraidEnabled;
   }

   /**
    * When an animation ends, message 2 goes to the handler of the holder's MelvetroView; without a
    * holder, nothing is sent.
    */
   @Override
   protected void onAnimationEnd() {
      super.onAnimationEnd();
      if(this.holder != null) {
         MelvetroView.getViewHandler(this.holder.melvetroView).sendEmptyMessage(2);
      }
   }

   /**
    * Attach and detach update the flag that updateViewable reads, so the page learns about
    * visibility changes from window changes as well as from setVisibility.
    */
   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      this.attachedToWindow = true;
      this.updateViewable();
   }

   @Override
   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      this.attachedToWindow = false;
      this.updateViewable();
   }

   /**
    * Records the click through the listener and then hands the URL to the controller on the
    * calling thread, without posting.
    */
   @android.webkit.JavascriptInterface
   public void open(String url) {
      if(this.viewCallbackListener != null) {
         this.viewCallbackListener.onAdClicked();
      }

      this.adController.handleUrl(url);
   }

   @android.webkit.JavascriptInterface
   public void playVideo(String url) {
      this.post(new OpenLinkTask(this, url));
   }

   /**
    * Synchronized on the view; it clears the loaded flag so that placement updates are not sent to
    * a page that is still loading.
    */
   public synchronized void resetForNewAd() {
      this.stopLoading();
      this.clearView();
      this.setMraidLoaded(false);
   }

   /**
    * Follows the same order as expand: the resize task is queued, the state becomes STATE_RESIZED
    * at once, the app is paused and fetching is turned off.
    */
   @android.webkit.JavascriptInterface
   public void resize() {
      this.post(new ResizeSizeTask(this));
      this.setState(STATE_RESIZED);
      if(this.viewCallbackListener != null) {
         this.viewCallbackListener.onApplicationPause();
      }

      if(this.parentView != null) {
         this.parentView.setFetchingAdsEnabled(false);
         if(this.placementType == 1) {
            MelvetroView.setHadViewFullScreen(true);
         }
      }

   }

   /**
    * The posted task loads the URL after the resize task and the state script have run.
    */
   @android.webkit.JavascriptInterface
   public void resize(String url) {
      this.resize();
      this.post(new LoadUrlLaterTask(this, url));
   }

   protected void setState(int state) {
      this.state = state;
      this.injectJs("mraid.setState(" + state + ");");
   }

   @Override
   public void setVisibility(int visibility) {
      super.setVisibility(visibility);
      this.updateViewable();
   }

   /**
    * Orientation JSON is stored at once and applied later through a posted task; expand and resize
    * properties are only stored, and are used when those actions run.
    */
   @android.webkit.JavascriptInterface
   public void setOrientationProperties(String json) {
      this.orientationProperties.updateFromJson(json);
      this.post(new LayoutUpdateTask(this));
   }

   @android.webkit.JavascriptInterface
   public void setExpandProperties(String json) {
      this.expandProperties.updateFromJson(json);
   }

   @android.webkit.JavascriptInterface
   public void setResizeProperties(String json) {
      this.resizeProperties.updateFromJson(json);
   }

   public void setFullscreen(boolean fullscreen) {
      this.fullscreen = fullscreen;
   }

   @android.webkit.JavascriptInterface
   public void storePicture(String url) {
      this.post(new UrlTask(this, url));
   }

   /**
    * Any value other than 0 or 1 is ignored without error; the page is told only once it has
    * reported that it loaded, and the stored value is used by later geometry updates either way.
    */
   public void setPlacementType(int placementType) {
      if(placementType == 1 || placementType == 0) {
         this.placementType = placementType;
         if(this.getMraidLoaded()) {
            this.injectJs("mraid.setPlacementType(" + this.placementType + ");");
         }
      }

   }

   public void setMraidLoaded(boolean loaded) {
      synchronized(this.loadLock) {
         this.mraidLoaded = loaded;
         this.loadLock.notify();
      }

   }

   public void setneedmraid(boolean mraidEnabled) {
      this.mraidEnabled = mraidEnabled;
   }

   // Pushes screen, maximum, default and current geometry (in dp) to the MRAID layer.
   static void updateScreenProperties(MelvetroMraidView view, int state) {
      DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
      View rootView = view.getRootView();
      float viewWidth = view.getWidth();
      float viewHeight = view.getHeight();
      int defaultWidth = MelvetroUtil.pxToDp(viewWidth, view.getContext());
      int defaultHeight = MelvetroUtil.pxToDp(viewHeight, view.getContext());
      float currentWidthPx = view.getWidth();
      float currentHeightPx = view.getHeight();
      int currentWidth = MelvetroUtil.pxToDp(currentWidthPx, view.getContext());
      int currentHeight = MelvetroUtil.pxToDp(currentHeightPx, view.getContext());
      int[] location = new int[2];
      view.getLocationOnScreen(location);
      int defaultX = MelvetroUtil.pxToDp(location[0], view.getContext());
      int defaultY = MelvetroUtil.pxToDp(location[1], view.getContext());
      // In STATE_RESIZED the current position is read from the RelativeLayout margins set for the
      // resize, not from the on-screen location.
      int[] currentLocation = new int[2];
      if(state == STATE_RESIZED) {
         RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
         currentLocation[0] = layoutParams.leftMargin;
         currentLocation[1] = layoutParams.topMargin;
      } else {
         view.getLocationOnScreen(currentLocation);
      }

      int currentX = MelvetroUtil.pxToDp(currentLocation[0], view.getContext());
      int currentY = MelvetroUtil.pxToDp(currentLocation[1], view.getContext());
      int screenWidth = MelvetroUtil.pxToDp(displayMetrics.widthPixels, view.getContext());
      int screenHeight = MelvetroUtil.pxToDp(displayMetrics.heightPixels, view.getContext());
      int maxWidth = MelvetroUtil.pxToDp(rootView.getWidth(), view.getContext());
      int maxHeight = MelvetroUtil.pxToDp(rootView.getHeight(), view.getContext());
      // In STATE_EXPANDED the current box becomes the whole screen at the origin; for example, a
      // 360x640 dp screen reports current x 0, y 0, width 360, height 640.
      switch(state) {
      case STATE_DEFAULT:
         currentX = defaultX;
         currentY = defaultY;
         currentHeight = defaultHeight;
         currentWidth = defaultWidth;
         break;
      case STATE_EXPANDED:
         currentX = 0;
         currentY = 0;
         currentHeight = screenHeight;
         currentWidth = screenWidth;
         break;
      default:
         break;
      }

      // Full-screen placements report screen-sized default, max and current sizes and a default
      // origin of 0,0; currentX and currentY keep the values worked out above.
      if(view.placementType == 1) {
         defaultY = 0;
         currentHeight = screenHeight;
         currentWidth = screenWidth;
         defaultHeight = screenHeight;
         defaultWidth = screenWidth;
         maxHeight = screenHeight;
         defaultX = 0;
         maxWidth = screenWidth;
      }

      // The four scripts each join a decoded prefix with the numbers and end with "});", in the
      // order screen, max, default, current.
      view.injectJs(new StringBuilder(decodeString(stringKey & 0x393, stringTable[166], stringTable[523])).append(screenWidth).append(",height:").append(screenHeight).append("});").toString());
      view.injectJs(new StringBuilder(decodeString(stringKey & 0x396, 243, stringTable[523])).append(maxWidth).append(",height:").append(maxHeight).append("});").toString());
      view.injectJs(new StringBuilder(decodeString(stringKey & 0x390, 487, stringTable[523])).append(defaultX).append(",y:").append(defaultY).append(",width:").append(defaultWidth).append(",height:").append(defaultHeight).append("});").toString());
      view.injectJs(new StringBuilder(decodeString(stringKey & 0x390, stringTable[556], stringTable[523])).append(currentX).append(",y:").append(currentY).append(",width:").append(currentWidth).append(",height:").append(currentHeight).append("});").toString());
   }

   // Moves the view out of its parent into a container on the content layer, leaving a placeholder behind.
   static void showInContainer(MelvetroMraidView view, int width, int height, int newState) {
      try {
         InputStream stream = null;
         // The container is placed in the Activity's content FrameLayout; if that view is not a
         // FrameLayout, the cast throws and the outer catch leaves everything unchanged.
         FrameLayout content = (FrameLayout)view.getRootView().findViewById(android.R.id.content);
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
         View placeholder = new View(view.getContext());
         // The placeholder takes over the view's current layout params so that it fills the same
         // slot; performClose later moves those params back onto the view.
         placeholder.setLayoutParams(view.getLayoutParams());
         if(view.expandedContainer != null) {
            view.expandedContainer = null;
         }

         view.expandedContainer = new FrameLayout(view.getContext());
         FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
         containerParams.gravity = Gravity.CENTER;
         view.expandedContainer.setLayoutParams(containerParams);
         view.originalParent = (ViewGroup)view.getParent();
         if(view.originalParent != null && content != null) {
            int childCount = view.originalParent.getChildCount();
            int index = 0;
            // A linear scan finds the view's index in its parent, and the placeholder is later
            // inserted at that same index.
            while(index < childCount && view.originalParent.getChildAt(index) != view) {
               index++;
            }

            view.childIndex = index;
            view.setLayoutParams(params);
            view.originalParent.removeView(view);
            view.expandedContainer.addView(view);
            // Only the expanded state gets a close button, which is 50x50 pixels at the top right
            // of the container and has id 43; resized views get none.
            if(newState == STATE_EXPANDED) {
               ViewGroup parent = (ViewGroup)view.getParent();
               ImageButton button = new ImageButton(view.getContext());
               FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(50, 50);
               buttonParams.gravity = Gravity.RIGHT;
               button.setLayoutParams(buttonParams);
               button.setBackgroundColor(Color.TRANSPARENT);
               button.setOnClickListener(new CloseClickListener(view));
               parent.addView(button);
               view.closeButton = button;
               view.closeButton.setId(43);
               try {
                  // The button image is read from a file in the app's files directory; if that
                  // fails, the button stays transparent with no image but can still be clicked.
                  String fileName = decodeString(stringKey & 0x39b, stringKey & 0x3de, stringTable[148]);
                  File file = new File(view.getContext().getFilesDir(), fileName);
                  stream = new BufferedInputStream(new FileInputStream(file));
                  Drawable drawable = Drawable.createFromStream(stream, null);
                  view.closeButton.setImageDrawable(drawable);
               } catch (Exception e) {
               } finally {
                  if(stream != null) {
                     try {
                        stream.close();
                     } catch (Exception e) {
                     }
                  }
               }
            }

            // The order matters: the container goes onto the content layer, the placeholder holds
            // the old slot, and then the whole original parent is set to GONE.
            content.addView(view.expandedContainer);
            view.originalParent.addView(placeholder, view.childIndex);
            view.originalParent.setVisibility(View.GONE);
            // The state is set without sending a script; if either the original parent or the
            // content layer is missing, nothing moves and the state stays as it was.
            view.state = newState;
         }
      } catch (Exception e) {
      }
   }

   static void handleMelvetroUrl(MelvetroMraidView view, String url) {
      if(view.viewCallbackListener != null) {
         view.viewCallbackListener.onAdClicked();
      }

      view.adController.handleUrl(url);
   }

   static void reportError(MelvetroMraidView view, String message, String action) {
      view.sendErrorEvent(message, action);
   }

   /**
    * MATCH_DEFAULT_ONLY counts only activities that can handle the intent through the default
    * category, so the result is true only when a default handler exists.
    */
   static boolean canOpenIntent(MelvetroMraidView view, Intent intent) {
      List<ResolveInfo> activities = view.getContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
      return activities != null && !activities.isEmpty();
   }

   static void downloadPicture(MelvetroMraidView view, String url) {
      // An empty or null URL fails at once with an error event to the page.
      if(TextUtils.isEmpty(url)) {
         view.sendErrorEvent("Missing picture url.", "storepicture");
      } else {
         // The user agent is read once and cached on the view, with a fixed text used if the
         // WebView returns an empty one; the load result goes to StorePictureHandler.
         if(TextUtils.isEmpty(view.userAgent)) {
            view.userAgent = view.getSettings().getUserAgentString();
            if(TextUtils.isEmpty(view.userAgent)) {
               view.userAgent = "MelveTro 3.0 (Android)";
            }
         }

         ImageRequest.load(10, url, view.userAgent, false, new StorePictureHandler(view));
      }
   }

   static void addCalendarEvent(MelvetroMraidView view, String eventJson) {
      try {
         // Times must look like yyyy-MM-ddTHH:mm followed by an RFC 822 offset such as +0700, with
         // no seconds; any parse or JSON error falls through to the error event.
         DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
         JSONObject event = new JSONObject(eventJson);
         Intent intent = new Intent("android.intent.action.EDIT");
         intent.setType("vnd.android.cursor.item/event");
         if(event.has("start")) {
            intent.putExtra("beginTime", format.parse(event.getString("start")).getTime());
         }

         if(event.has("end")) {
            intent.putExtra("endTime", format.parse(event.getString("end")).getTime());
         }

         // The event's description field fills the calendar title and its summary field fills the
         // calendar description; fields that are absent are left out.
         if(event.has("description")) {
            intent.putExtra("title", event.getString("description"));
         }

         if(event.has("summary")) {
            intent.putExtra("description", event.getString("summary"));
         }

         if(event.has("location")) {
            intent.putExtra("eventLocation", event.getString("location"));
         }

         // The edit intent is started through runOnUiThread, so it is lost when the context is not
         // an Activity.
         view.runOnUiThread(new OpenIntentTask(view, intent));
      } catch (Exception e) {
         view.sendErrorEvent("Error parsing event data.", "createcalendarevent");
      }
   }

   static void updateSupportedFeatures(MelvetroMraidView view) {
      // Each feature is reported from a permission the app holds: the calendar needs both write
      // and read, and inline video is always reported as unsupported.
      boolean smsAllowed = view.getContext().checkCallingOrSelfPermission("android.permission.SEND_SMS") == PackageManager.PERMISSION_GRANTED;
      boolean telAllowed = view.getContext().checkCallingOrSelfPermission("android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED;
      boolean calendarAllowed = view.getContext().checkCallingOrSelfPermission("android.permission.WRITE_CALENDAR") == PackageManager.PERMISSION_GRANTED
            && view.getContext().checkCallingOrSelfPermission("android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED;
      boolean storageAllowed = view.getContext().checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
      view.setFeatureSupport(Feature.SMS, smsAllowed);
      view.setFeatureSupport(Feature.Tel, telAllowed);
      view.setFeatureSupport(Feature.Calendar, calendarAllowed);
      view.setFeatureSupport(Feature.StorePicture, storageAllowed);
      view.setFeatureSupport(Feature.InlineVideo, false);
   }

   static void startVideoOnUiThread(MelvetroMraidView view, String url) {
      view.runOnUiThread(new OpenUrlTask(view, url));
   }

   static void notifyReady(MelvetroMraidView view) {
      // Expand properties and STATE_DEFAULT must reach the page first, because updateViewable
      // reports only in the default state; calling it last sends the first viewable value.
      view.injectJs(new StringBuilder(decodeString(146, 512, stringTable[523])).append(view.expandProperties.toJson()).append(");").toString());
      view.setState(STATE_DEFAULT);
      view.fireEvent(decodeString(167, 202, stringTable[8]));
      view.updateViewable();
   }

   /**
    * Only an Activity context can change orientation; any other context leaves orientation as it
    * is.
    */
   static void applyOrientation(MelvetroMraidView view) {
      Context context = view.getContext();
      Activity activity;
      if(context instanceof Activity) {
         activity = (Activity)context;
      } else {
         activity = null;
      }

      if(activity != null) {
         // A forced orientation is requested first, but allowOrientationChange then replaces it
         // with the sensor setting, so a forced portrait with changes allowed ends up following
         // the sensor.
         if(view.orientationProperties.forceOrientation.equalsIgnoreCase("portrait")) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
         } else if(view.orientationProperties.forceOrientation.equalsIgnoreCase("landscape")) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
         }

         if(view.orientationProperties.allowOrientationChange) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
         } else if(view.orientationProperties.forceOrientation.equalsIgnoreCase("none")) {
            switch(activity.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
               activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
               break;
            case Configuration.ORIENTATION_LANDSCAPE:
               activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
               break;
            default:
               activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
               break;
            }
         }
      }
   }

   // Restores the view to its original parent (inline) or hides it (interstitial).
   static void performClose(MelvetroMraidView view) {
      try {
         // Inline close: the container is removed from its parent and the view is swapped back
         // into the placeholder's slot with the placeholder's params; if no child is at
         // childIndex, the view stays detached.
         if(view.placementType == 0) {
            if(view.expandedContainer != null && view.originalParent != null) {
               ViewGroup parent = (ViewGroup)view.expandedContainer.getParent();
               if(parent != null) {
                  parent.removeView(view.expandedContainer);
               }

               view.expandedContainer.removeView(view);
               View placeholder = view.originalParent.getChildAt(view.childIndex);
               if(placeholder != null) {
                  view.setLayoutParams(placeholder.getLayoutParams());
                  view.originalParent.removeViewAt(view.childIndex);
                  view.originalParent.addView(view, view.childIndex);
               }

               view.originalParent.setVisibility(View.VISIBLE);
               view.expandedContainer.setVisibility(View.INVISIBLE);
               view.expandedContainer = null;
            }

            // Returning to the default state lets the page report visibility again, and it resumes
            // the host app and ad fetching that expand and resize paused.
            view.setState(STATE_DEFAULT);
            if(view.viewCallbackListener != null) {
               view.viewCallbackListener.onApplicationResume();
            }

            if(view.parentView != null) {
               view.parentView.setFetchingAdsEnabled(true);
            }
         } else {
            // Any placement other than 0: removeAllViews clears the whole original parent,
            // including the placeholder and any other children, instead of putting the view back.
            if(view.expandedContainer != null && view.originalParent != null) {
               ViewGroup parent = (ViewGroup)view.expandedContainer.getParent();
               if(parent != null) {
                  parent.removeView(view.expandedContainer);
               }

               view.expandedContainer.removeView(view);
               view.originalParent.setVisibility(View.VISIBLE);
               view.originalParent.removeAllViews();
               view.expandedContainer.setVisibility(View.INVISIBLE);
               view.expandedContainer = null;
            }

            // The page is then hidden and the WebView is stopped, cleared and its cache emptied,
            // so showing it again needs a new load.
            view.setState(STATE_HIDDEN);
            view.stopLoading();
            view.clearView();
            view.clearCache(true);
            if(view.viewCallbackListener != null) {
               view.viewCallbackListener.onApplicationResume();
            }

            if(view.parentView != null) {
               view.parentView.setFetchingAdsEnabled(true);
            }
         }
      } catch (Exception e) {
         // After a failure, ad fetching is turned back on first; full-screen placements are still
         // hidden and cleared, but the host app is not resumed on this path.
         try {
            if(view.parentView != null) {
               view.parentView.setFetchingAdsEnabled(true);
            }

            if(view.placementType == 1) {
               view.setState(STATE_HIDDEN);
               view.stopLoading();
               view.clearView();
               view.clearCache(true);
            }
         } catch (Exception ignored) {
         }
      }
   }

   /**
    * The features whose support setFeatureSupport reports to the page under fixed lowercase names.
    */
   enum Feature { SMS, Tel, Calendar, StorePicture, InlineVideo }
}
