package com.brasavel.fruitangry.entity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

class FastShooterToggleListener implements IAnimationListener {
    final FastShooter owner;
    private final boolean reversed;

    @Override
    public void onAnimationFinished(AnimatedSprite animatedsprite) {
        owner.animateFrames(!reversed);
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

    FastShooterToggleListener(FastShooter fastshooter, boolean flag) {
        super();
        owner = fastshooter;
        reversed = flag;
    }
}
