/*
 * Listens to a zombie's animation frames. While it has a target, frame index 6 bites the target,
 * and frames 2 and 4 dim and then restore the target's alpha as a hit flash. While the hat still
 * has health, each frame change tilts the hat 3 degrees one way after an odd old frame and the
 * other way after an even one.
 */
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
    public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
    }

    @Override
    public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
        // The target steps are skipped when there is no target, but the hat wobble below still
        // runs on every frame change.
        if(owner.target != null) {
            if(pNewFrameIndex == 6)
                owner.target.bite();
            // Example: the target shows at 0.7 alpha from frame 2 until frame 4 sets it back to 1.
            if(pNewFrameIndex == 2)
                owner.target.setAlpha(0.7F);
            if(pNewFrameIndex == 4)
                owner.target.setAlpha(1F);
        }
        // Wobble the hat while it is still on
        if(owner.hatHealth > 0)
            if(pOldFrameIndex % 2 == 1)
                owner.hatSprite.setRotation(-3F);
            else
                owner.hatSprite.setRotation(3F);
    }

    @Override
    public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
    }

    @Override
    public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
    }
}
