package com.brasavel.fruitangry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.brasavel.fruitangry.scene2.GameScene;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContinueTest {
	@Test
	public void theOtherMenuButtonContinuesAtTheSavedLevel() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("Level", 4).putInt("Coin", 300).putInt("Heart", 2).commit();
		Device.start();
		Device.waitSeconds(3.1f);
		Device.tap(500, 170);
		Device.waitSeconds(0.2f);
		String screen = Device.screen();
		assertTrue(screen.contains("text \"Level 5          \""));
		assertTrue(screen.contains("text \"300\""));
		assertTrue(screen.contains("text \"2\""));
		assertEquals(4, GameScene.instance.level);
	}
}
