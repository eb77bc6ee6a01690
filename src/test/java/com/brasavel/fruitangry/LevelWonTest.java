package com.brasavel.fruitangry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brasavel.fruitangry.scene2.GameScene;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelWonTest {
	@Test
	public void clearingTheWaveSavesTheNextLevelAndStartsItsIntro() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		prefs.edit().putInt("Coin", 1500).putInt("Heart", 9).commit();
		Device.start();
		Device.waitSeconds(3.1f);
		Device.tap(500, 170);
		Device.waitSeconds(2.3f);
		GameScene scene = GameScene.instance;
		for (int row = 0; row < 5; row++) { // three shooters of 100 coins on every lane
			for (int col = 0; col < 3; col++) {
				Device.drag(430, 50, col * 93 + 211, row * 112 + 141);
			}
		}
		assertEquals(0, scene.coinBar.sun);
		for (int i = 0; i < 400 && scene.level == 0; i++) {
			Device.waitSeconds(1);
		}
		assertEquals(1, scene.level);
		assertEquals(1, prefs.getInt("Level", 0));
		assertEquals(0, prefs.getInt("Coin", -1));
		assertEquals(scene.hearts, prefs.getInt("Heart", -1));
		Device.waitSeconds(0.1f);
		assertNull(scene.grid[0][0]);
		Device.waitSeconds(2);
		assertTrue(Device.screen().contains("text \"Level 2\""));
	}
}
