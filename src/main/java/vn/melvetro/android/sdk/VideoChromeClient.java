package vn.melvetro.android.sdk;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

final class VideoChromeClient extends WebChromeClient {

	MelvetroMraidView owner;

	VideoChromeClient(MelvetroMraidView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final boolean onConsoleMessage(ConsoleMessage cm) {
		// Console messages are ignored.
		return true;
	}

	@Override
	public final void onHideCustomView() {
		try {
			if (owner.videoView != null) {
				((ViewGroup) owner.getParent()).removeView(owner.videoView);
				if (owner.videoView.isPlaying()) {
					owner.videoView.stopPlayback();
				}
			}
		} catch (Exception e) {
			// Problem closing video
		}
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		System.out.println("JSAlert: " + message);
		return super.onJsAlert(view, url, message, result);
	}

	@Override
	public final void onShowCustomView(View view, CustomViewCallback callback) {
		super.onShowCustomView(view, callback);
		try {
			if (view instanceof FrameLayout) {
				// A video wants to be shown
				FrameLayout frameLayout = (FrameLayout) view;
				if (frameLayout.getFocusedChild() instanceof VideoView) {
					owner.videoView = (VideoView) frameLayout.getFocusedChild();
					frameLayout.removeView(owner.videoView);
					((ViewGroup) owner.getParent()).addView(owner.videoView);
					owner.videoView
							.setOnCompletionListener(new VideoCompletionListener(this));
					owner.videoView.setOnErrorListener(new VideoErrorListener(
							this));
					owner.videoView.start();
				}
			}
		} catch (Exception e) {
			// Error showing video
		}
	}

}
