/*
 * Plant that offers a sun from time to time. A repeating 20-second timer shows its SunSprite,
 * replays a jump arc and restarts a 10-second timer that hides the sun again. The sun is attached
 * to the scene, not to the plant, so onDetached must unregister and detach it separately.
 */
package com.brasavel.fruitangry.entity;

import com.brasavel.fruitangry.scene.ResourceManager;
import com.brasavel.fruitangry.scene2.GameScene;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.JumpModifier;

public class Sunflower extends ZombieBase {
	public final int sunAmount;
	public final int sunInterval;
	SunSprite sun;

	public Sunflower(float pX, float pY, int row, int col, GameScene gameScene) {
		super(pX, pY, ResourceManager.getInstance().peaLoader.createRotatedTiledRegion(6, 2, 6), ResourceManager.getInstance().vboManager,
				row, col, gameScene);
		sunAmount = 20;
		sunInterval = 10;
		setScale(1);
		health = 5;
		this.animate(100);
		sun = new SunSprite(pX, pY);
		sun.setVisible(false);
		gameScene.attachChild(sun);
		gameScene.registerTouchArea(sun);
		// The arc lasts 2 seconds and goes from the spawn point to 30 left and 50 down, rising 50
		// on the way.
		JumpModifier jumpModifier = new JumpModifier(2, this.sun.getX(), this.sun.getX() - 30, this.sun.getY(),
				this.sun.getY() + (50), 50);
		jumpModifier.setAutoUnregisterWhenFinished(false);
		// This one-shot hide timer starts at construction as well and is restarted by each show.
		TimerHandler timer = new TimerHandler(10f, new SunflowerHideCallback(this));
		this.sun.registerEntityModifier(jumpModifier);
		this.sun.registerUpdateHandler(timer);
		this.registerUpdateHandler(new TimerHandler(20, true, new SunflowerShowCallback(this, jumpModifier, timer)));
	}

	@Override
	public void onDetached() {
		this.clearEntityModifiers();
		this.clearUpdateHandlers();

		// The sun's touch area is unregistered before it is detached, so a stale sun cannot still
		// be tapped for coins.
		this.gameScene.unregisterTouchArea(this.sun);
		this.sun.detachSelf();
		this.sun = null;
		super.onDetached();
	}

}
