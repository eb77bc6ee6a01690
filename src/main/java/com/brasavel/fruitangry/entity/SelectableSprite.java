/*
 * Touchable card sprite; the static selectedCard tracks one selected card shared across all cards,
 * and that card is enlarged to 1.4. A touch down on an enabled card the player can afford toggles
 * it, first shrinking any other selected card. On each frame, a card still at 1.4 returns to 1
 * once selectedCard has been cleared elsewhere. showCount reveals the centred count text and
 * starts or restarts a one-second repeating timer.
 */
package com.brasavel.fruitangry.entity;

import com.brasavel.fruitangry.scene.ResourceManager;
import com.brasavel.fruitangry.scene2.GameScene;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Card sprite that can be selected by touching it. It carries a hidden count
 * text that is shown by {@link #showCount()}.
 */
public class SelectableSprite extends Sprite {
	public static SelectableSprite selectedCard;

	public boolean disabled;
	public int cost;

	Text countText;

	TimerHandler blinkTimer;
	int type;
	int count;

	public SelectableSprite(float pX, float pY, int type,
			VertexBufferObjectManager pVertexBufferObjectManager, int count, int pCost) {
		super(
				pX,
				pY, 
				ResourceManager.getInstance().interfaceLoader.getRegion(type),
				pVertexBufferObjectManager);
		this.type = type;
		setZIndex(20);
		this.count = count;
		this.cost = pCost;

		this.countText = new Text(0, 0, ResourceManager
				.getInstance().font, Integer.toString(count),
				ResourceManager.getInstance().vboManager);
		// Centres the text using its unscaled size.
		this.countText.setPosition(
				getWidth() / 2 - this.countText.getWidth() / 2,
				getHeight() / 2 - this.countText.getHeight() / 2);
		this.countText.setScale(1.5f);
		attachChild(this.countText);
		this.countText.setVisible(false);
	}

	public void showCount() {
		this.countText.setVisible(true);

		if (this.blinkTimer == null) {
			// The timer is created and registered once; later calls reset it instead of adding a
			// second handler.
			this.blinkTimer = new TimerHandler(1f, true, new CountdownCallback(
					this));
			registerUpdateHandler(this.blinkTimer);
		} else {
			this.blinkTimer.setAutoReset(true);
			this.blinkTimer.reset();
		}
	}

	public int getType() {
		return this.type;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if (pSceneTouchEvent.isActionDown()) {
			// Example: with cost 50 and a coin score of 40, the touch changes nothing.
			if (!this.disabled
					&& GameScene.instance.coinBar.score >= this.cost) {
				if (selectedCard != null && selectedCard != this) {
					selectedCard.setScale(1);
				}
				// Scale 1 means the card is not selected, so this touch selects it; any other
				// scale deselects it.
				if (getScaleX() == 1f) {
					selectedCard = this;
					setScale(1.4f);
				} else {
					selectedCard = null;
					setScale(1f);
				}
			}
		}

		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (getScaleX() == 1.4f && selectedCard == null) {
			setScale(1f);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
