package vn.melvetro.android.sdk;

import android.media.MediaPlayer;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	private VideoChromeClient owner;

	VideoCompletionListener(VideoChromeClient owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		mp.stop();
	}

}
