package com.brasavel.fruitangry;

import static org.junit.Assert.assertEquals;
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
public class NewGameTest {
	@Test
	public void newGameResetsTheSavedGameAndOpensLevelOne() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		prefs.edit().putInt("Level", 4).putInt("Coin", 300).putInt("Heart", 2).commit();
		Device.start();
		Device.waitSeconds(3.1f);
		Device.tap(500, 280);
		assertEquals(0, prefs.getInt("Level", -1));
		assertEquals(20, prefs.getInt("Coin", -1));
		assertEquals(15, prefs.getInt("Heart", -1));
		assertTrue(Device.screen().startsWith("scene LoadingScene\n  sprite LoadingSprite at 0,0\n"));
		Device.waitSeconds(0.2f);
		String screen = Device.screen();
		assertTrue(screen.startsWith("scene GameScene"));
		assertTrue(screen.contains("text \"Level 1          \""));
		assertTrue(screen.contains("text \"15\""));
		assertEquals(0, GameScene.instance.level);
		assertEquals(20, GameScene.instance.coinBar.sun);
	}
}
