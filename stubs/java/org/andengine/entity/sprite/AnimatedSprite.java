// Stand-in for AndEngine (org.andengine): a tiled sprite playing frame animations; listeners get positions within the animation.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	public static final int LOOP_CONTINUOUS = -1;

	private final ITiledTextureRegion mTiledTextureRegion;
	private long[] mFrameDurations;
	private int[] mFrames;
	private int mFirstTileIndex;
	private boolean mLoop;
	private IAnimationListener mAnimationListener;
	private boolean mAnimationRunning;
	private boolean mAnimationStarted;
	private int mCurrentFrame;
	private float mFrameMillisElapsed;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion.getTextureRegion(0), pVertexBufferObjectManager);
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	// The sprite takes the size of its current tile.
	public void setCurrentTileIndex(final int pTileIndex) {
		final ITextureRegion tile = this.mTiledTextureRegion.getTextureRegion(pTileIndex);
		this.setWidth(tile.getWidth());
		this.setHeight(tile.getHeight());
	}

	// Loops over all tiles.
	public void animate(final long pFrameDurationEach) {
		final long[] durations = new long[this.mTiledTextureRegion.getTileCount()];
		Arrays.fill(durations, pFrameDurationEach);
		this.animate(durations, null, 0, true, null);
	}

	// Tiles pFirstTileIndex.. one per duration.
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop, final IAnimationListener pAnimationListener) {
		this.animate(pFrameDurations, null, pFirstTileIndex, pLoop, pAnimationListener);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop, final IAnimationListener pAnimationListener) {
		this.animate(pFrameDurations, pFrames, 0, pLoop, pAnimationListener);
	}

	private void animate(final long[] pFrameDurations, final int[] pFrames, final int pFirstTileIndex, final boolean pLoop, final IAnimationListener pAnimationListener) {
		this.mFrameDurations = pFrameDurations;
		this.mFrames = pFrames;
		this.mFirstTileIndex = pFirstTileIndex;
		this.mLoop = pLoop;
		this.mAnimationListener = pAnimationListener;
		this.mAnimationRunning = true;
		this.mAnimationStarted = false;
		this.mCurrentFrame = 0;
		this.mFrameMillisElapsed = 0;
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	private int getTileIndex(final int pFrame) {
		return this.mFrames != null ? this.mFrames[pFrame] : this.mFirstTileIndex + pFrame;
	}

	// Listeners may stop or restart the animation from any callback: the state is re-read after each one.
	@Override
	protected void onUpdateAnimation(final float pSecondsElapsed) {
		if (!this.mAnimationRunning) {
			return;
		}
		if (!this.mAnimationStarted) {
			this.mAnimationStarted = true;
			this.setCurrentTileIndex(this.getTileIndex(0));
			if (this.mAnimationListener != null) {
				this.mAnimationListener.onAnimationStarted(this, this.mLoop ? LOOP_CONTINUOUS : 0);
			}
			if (this.mAnimationListener != null && this.mAnimationRunning) {
				this.mAnimationListener.onAnimationFrameChanged(this, -1, 0);
			}
		}
		this.mFrameMillisElapsed += pSecondsElapsed * 1000;
		while (this.mAnimationRunning && this.mFrameMillisElapsed >= this.mFrameDurations[this.mCurrentFrame]) {
			this.mFrameMillisElapsed -= this.mFrameDurations[this.mCurrentFrame];
			final int oldFrame = this.mCurrentFrame;
			if (oldFrame + 1 < this.mFrameDurations.length) {
				this.mCurrentFrame = oldFrame + 1;
			} else if (this.mLoop) {
				this.mCurrentFrame = 0;
				if (this.mAnimationListener != null) {
					this.mAnimationListener.onAnimationLoopFinished(this, LOOP_CONTINUOUS, LOOP_CONTINUOUS);
				}
			} else {
				this.mAnimationRunning = false;
				if (this.mAnimationListener != null) {
					this.mAnimationListener.onAnimationFinished(this);
				}
				return;
			}
			this.setCurrentTileIndex(this.getTileIndex(this.mCurrentFrame));
			if (this.mAnimationListener != null) {
				this.mAnimationListener.onAnimationFrameChanged(this, oldFrame, this.mCurrentFrame);
			}
		}
	}

	public static interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
