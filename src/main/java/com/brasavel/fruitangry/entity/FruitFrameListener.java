package com.brasavel.fruitangry.entity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

class FruitFrameListener implements IAnimationListener {
    final Zombie owner;

    FruitFrameListener(Zombie zombie) {
        super();
        owner = zombie;
    }

    @Override
    public void onAnimationFinished(AnimatedSprite animatedsprite) {
    }

    @Override
    public void onAnimationFrameChanged(AnimatedSprite animatedsprite, int i, int j) {
        if(owner.target != null) {
            if(j == 6)
                owner.target.bite();
            if(j == 2)
                owner.target.setAlpha(0.7F);
            if(j == 4)
                owner.target.setAlpha(1F);
        }
        // Wobble the hat while it is still on
        if(owner.hatHealth > 0)
            if(i % 2 == 1)
                owner.hatSprite.setRotation(-3F);
            else
                owner.hatSprite.setRotation(3F);
    }

    @Override
    public void onAnimationLoopFinished(AnimatedSprite animatedsprite, int i, int j) {
    }

    @Override
    public void onAnimationStarted(AnimatedSprite animatedsprite, int i) {
    }
}
