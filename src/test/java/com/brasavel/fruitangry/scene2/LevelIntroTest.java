package com.brasavel.fruitangry.scene2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelIntroTest {
	private static int zombies(GameScene scene) {
		int count = 0;
		for (int row = 0; row < 5; row++) {
			count += scene.lanes[row].size();
		}
		return count;
	}

	@Test
	public void theIntroShrinksAwayThenTheWaveStartsAndSpawnsFaster() {
		Device.start();
		Device.waitSeconds(3.1f);
		Device.tap(500, 280);
		Device.waitSeconds(0.15f);
		GameScene scene = GameScene.instance;
		assertEquals(5, scene.levelIntroText.getScaleX(), 0);
		Device.waitSeconds(0.5f);
		assertEquals(4, scene.levelIntroText.getScaleX(), 0);
		Device.waitSeconds(1);
		assertEquals(2, scene.levelIntroText.getScaleX(), 0);
		assertTrue(Device.screen().contains("text \"Level 1          \""));
		assertEquals(0, scene.coinBar.score);
		Device.waitSeconds(0.5f);
		assertFalse(scene.levelIntroText.isVisible());
		assertEquals(100, scene.coinBar.score);
		assertTrue(Device.screen().contains("text \"100\" at 110,30"));

		Device.waitSeconds(24.8f);
		assertEquals(0, zombies(scene));
		Device.waitSeconds(0.4f);
		assertEquals(1, zombies(scene));
		assertEquals(19, scene.spawnTimer.getTimerSeconds(), 0);
		Device.waitSeconds(18.6f);
		assertEquals(1, zombies(scene));
		Device.waitSeconds(0.5f);
		assertEquals(2, zombies(scene));
	}
}
