package com.brasavel.fruitangry.entity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.JumpModifier;

class EffectJumpHideModifier extends JumpModifier {
    final Zombie owner;

    protected void hideTarget(IEntity pItem) {
        owner.effectSprite.setVisible(false);
        super.onModifierFinished(pItem);
    }

    @Override
    protected void onModifierFinished(IEntity pItem) {
        hideTarget(pItem);
    }

    EffectJumpHideModifier(Zombie zombie, float pDuration, float pFromX, float pToX, float pFromY, float pToY, 
            float pJumpHeight) {
        super(pDuration, pFromX, pToX, pFromY, pToY, pJumpHeight);
        owner = zombie;
    }
}
