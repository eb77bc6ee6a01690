package com.brasavel.fruitangry.entity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

class SlowShooterToggleListener implements IAnimationListener {
    final SlowShooter owner;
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

    SlowShooterToggleListener(SlowShooter slowshooter, boolean flag) {
        super();
        owner = slowshooter;
        reversed = flag;
    }
}
