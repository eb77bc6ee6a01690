package vn.melvetro.android.sdk;

import android.media.MediaPlayer;

import java.io.IOException;

final class VideoErrorListener implements MediaPlayer.OnErrorListener{
	private VideoChromeClient owner;

	VideoErrorListener(VideoChromeClient owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		if (owner.owner.viewCallbackListener != null) {
			owner.owner.viewCallbackListener.onError(new IOException("Error while playing video"));
		}
		return false;
	}

}
