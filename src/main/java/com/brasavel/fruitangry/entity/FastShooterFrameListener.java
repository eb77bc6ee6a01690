package com.brasavel.fruitangry.entity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

class FastShooterFrameListener implements IAnimationListener {
    final FastShooter owner;

    @Override
    public void onAnimationFinished(AnimatedSprite animatedsprite) {
        owner.animateFrames(false);
    }

    @Override
    public void onAnimationFrameChanged(AnimatedSprite animatedsprite, int i, int j) {
        if(j == 5 && owner.target != null)
            owner.spawnSprite();
    }

    @Override
    public void onAnimationLoopFinished(AnimatedSprite animatedsprite, int i, int j) {
    }

    @Override
    public void onAnimationStarted(AnimatedSprite animatedsprite, int i) {
    }

    FastShooterFrameListener(FastShooter fastshooter) {
        super();
        owner = fastshooter;
    }
}
