/*
 * Timer callback that counts a selectable sprite's cooldown down by one per tick and shows the
 * number in its count text; at 1 it stops the blink timer from repeating, and at 0 it refills the
 * counter, hides the text and re-enables the sprite.
 */
package com.brasavel.fruitangry.entity;

import com.brasavel.fruitangry.scene2.GameScene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class CountdownCallback implements ITimerCallback {

	public void onTimePassed(TimerHandler pTimerHandler) {
		countdown--;

		if (countdown == 1)
			owner.blinkTimer.setAutoReset(false);

		if (countdown == 0) {
			// The counter is refilled from the owner's count so the same callback can run the next
			// cooldown. Full colour returns only if the coin bar can pay the cost, but the sprite
			// is enabled either way.
			countdown = owner.count;
			owner.countText.setVisible(false);
			if (GameScene.instance.coinBar.score >= owner.cost)
				owner.setColor(1, 1, 1, 1f);
			owner.disabled = false;
		}

		owner.countText.setText(countdown + "");

	}

	CountdownCallback(SelectableSprite pOwner) {
		owner = pOwner;
		countdown = pOwner.count;
	}

	final SelectableSprite owner;
	int countdown;
}
