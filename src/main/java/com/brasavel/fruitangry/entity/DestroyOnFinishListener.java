package com.brasavel.fruitangry.entity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

import com.brasavel.fruitangry.scene.ResourceManager;

class DestroyOnFinishListener implements IAnimationListener {
    final Zombie owner;

    @Override
    public void onAnimationFinished(AnimatedSprite animatedsprite) {
        owner.stopAnimation();
        owner.setVisible(false);
        ResourceManager.getInstance().engine.runOnUpdateThread(new DetachRunnable(this));
    }

    @Override
    public void onAnimationFrameChanged(AnimatedSprite animatedsprite, int i, int j) {
    }

    @Override
    public void onAnimationLoopFinished(AnimatedSprite animatedsprite, int i, int j) {
    }

    @Override
    public void onAnimationStarted(AnimatedSprite animatedsprite, int i) {
    }

    DestroyOnFinishListener(Zombie zombie) {
        super();
        owner = zombie;
    }
}
