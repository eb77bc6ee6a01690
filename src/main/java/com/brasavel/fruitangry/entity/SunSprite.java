/*
 * Collectible sun icon that spins forever around its centre and carries a centred shine sprite. A
 * touch while it is visible and not yet collected replays its move toward (20, 0), marks it
 * collected and adds 25 to the coin bar score. The move is a SunHideModifier, so the sun hides
 * when it arrives, and the collected flag stops repeat taps from paying twice.
 */
package com.brasavel.fruitangry.entity;

import com.brasavel.fruitangry.scene.ResourceManager;
import com.brasavel.fruitangry.scene2.GameScene;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class SunSprite extends Sprite {
	Sprite shine;
	public MoveModifier fallModifier;

	public boolean collected;

	/**
	 * Instantiates a new sun sprite.
	 *
	 * @param pX the x
	 * @param pY the y
	 */
	public SunSprite(float pX, float pY) {
		super(pX, pY, ResourceManager.getInstance().interfaceLoader.getRegion(12), ResourceManager.getInstance().vboManager);
		// One full turn every 5 seconds about the sprite's centre; the loop wrapper repeats it
		// forever.
		RotationAtModifier rotModifier = new RotationAtModifier(5, 0, 360, getWidth() / 2, getHeight() / 2);
		rotModifier.setAutoUnregisterWhenFinished(false);
		this.registerEntityModifier(new LoopEntityModifier(rotModifier));
		shine = new Sprite(0, 0, ResourceManager.getInstance().interfaceLoader.getRegion(38),
				ResourceManager.getInstance().vboManager);
		// Offsetting by half the size difference centres the shine on the sun, since child
		// positions are relative to the parent.
		shine.setPosition(getWidth() / 2 - shine.getWidth() / 2, getHeight() / 2 - shine.getHeight() / 2);

		// The move lasts 3 seconds, runs from the spawn position to (20, 0) and starts at
		// construction. It stays registered after finishing, so reset can replay it on each
		// collection.
		fallModifier = new SunHideModifier(this, 3, this.getX(), 20, this.getY(), 0);
		this.registerEntityModifier(fallModifier);
		fallModifier.setAutoUnregisterWhenFinished(false);
		this.setZIndex(30);
		this.attachChild(shine);

	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown() && this.isVisible() && this.collected == false) {
			this.fallModifier.reset();
			this.collected = true;
			// Score and display are updated together; refresh is what makes the new total visible.
			GameScene.instance.coinBar.score += 25;
			GameScene.instance.coinBar.refresh();
		}
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
