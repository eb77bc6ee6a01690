// Stand-in for AndEngine (org.andengine): a music track that only knows whether it is playing (no audio).
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	// Like MediaPlayer.start(): plays whether or not it played before.
	public void resume() {
		this.mPlaying = true;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
	}

	public void setVolume(final float pVolume) {
	}
}
