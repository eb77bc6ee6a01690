/*
 * Fires once after the delay that MainGame.onPopulateScene sets: it unregisters its own timer
 * handler so the timer does not fire again, then starts the splash scene.
 */
package com.brasavel.fruitangry;

import com.brasavel.fruitangry.scene.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class DelayedStartCallback implements ITimerCallback
{
	final MainGame game;

	DelayedStartCallback(final MainGame game)
	{
		this.game = game;
	}
	@Override
	public void onTimePassed(final TimerHandler pTimerHandler) {
		game.mEngine.unregisterUpdateHandler(pTimerHandler);
		SceneManager.getInstance().startSplash();
	}
}
