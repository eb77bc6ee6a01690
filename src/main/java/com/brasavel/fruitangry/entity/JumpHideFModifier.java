package com.brasavel.fruitangry.entity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.JumpModifier;

class JumpHideFModifier extends JumpModifier {
    final Zombie owner;

    protected void hideTarget(IEntity ientity) {
        owner.effectSprite.setVisible(false);
        super.onModifierFinished(ientity);
    }

    @Override
    protected void onModifierFinished(Object obj) {
        hideTarget((IEntity)obj);
    }

    JumpHideFModifier(Zombie zombie, float f, float f1, float f2, float f3, float f4, 
            float f5) {
        super(f, f1, f2, f3, f4, f5);
        owner = zombie;
    }
}
