package com.brasavel.fruitangry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.brasavel.fruitangry.scene2.GameScene;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeartLostTest {
	@Test
	public void aZombieAtTheHouseTakesTheLastHeartAndTheGameIsLost() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("Heart", 1).commit();
		Device.start();
		Device.waitSeconds(3.1f);
		Device.tap(500, 170);
		Device.waitSeconds(2.3f + 25.2f); // the first zombie walks 1030 units at 25 a second
		GameScene scene = GameScene.instance;
		Device.waitSeconds(40);
		assertEquals(1, scene.hearts);
		assertNull(scene.getChildScene());
		Device.waitSeconds(1.5f);
		assertEquals(0, scene.hearts);
		String screen = Device.screen();
		assertTrue(screen.contains("text \"0\" at "));
		assertTrue(screen.contains("child scene MenuScene\n  text \"You lose\""));
	}
}
