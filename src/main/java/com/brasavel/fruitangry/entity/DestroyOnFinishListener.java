/*
 * Listens to a zombie's one-shot animation. When the animation finishes, it stops and hides the
 * zombie at once, then queues DetachRunnable on the engine's update thread to remove it.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

import com.brasavel.fruitangry.scene.ResourceManager;

class DestroyOnFinishListener implements IAnimationListener {
    final Zombie owner;

    @Override
    public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
        owner.stopAnimation();
        // Hiding first makes the zombie vanish this frame, because the detach only runs later,
        // when the update thread picks up the queued runnable.
        owner.setVisible(false);
        ResourceManager.getInstance().engine.runOnUpdateThread(new DetachRunnable(this));
    }

    @Override
    public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
    }

    @Override
    public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
    }

    @Override
    public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
    }

    DestroyOnFinishListener(Zombie zombie) {
        super();
        owner = zombie;
    }
}
