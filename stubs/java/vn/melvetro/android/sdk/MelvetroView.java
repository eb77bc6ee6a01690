// Stand-in for the ad network's SDK part: the real view fetches ads from the ad network's server, which is not rebuilt.
package vn.melvetro.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class MelvetroView extends FrameLayout {
	private Handler handler;

	public MelvetroView(Context context) {
		super(context);
		handler = new Handler(Looper.getMainLooper());
	}

	public static void setAge(String value) {
	}

	public static void setGender(String value) {
	}

	// No ad server, so no ad is shown.
	public void LoadAd(boolean value) {
	}

	void setFetchingAdsEnabled(boolean enabled) {
	}

	static void setHadViewFullScreen(boolean value) {
	}

	static Handler getViewHandler(MelvetroView view) {
		return view.handler;
	}

	public interface MelvetroViewCallbackListener {
		void onAdClicked();

		void onApplicationPause();

		void onApplicationResume();

		void onError(Exception e);
	}
}
