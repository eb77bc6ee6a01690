package com.brasavel.fruitangry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.brasavel.fruitangry.entity.Sunflower;
import com.brasavel.fruitangry.entity.ZombieBase;
import com.brasavel.fruitangry.scene2.GameScene;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FightTest {
	@Test
	public void aZombieBitesAUnitToDeathThenAShooterKillsIt() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("Coin", 300).commit();
		Device.start();
		Device.waitSeconds(3.1f);
		Device.tap(500, 170);
		Device.waitSeconds(2.3f + 25.2f);
		GameScene scene = GameScene.instance;
		int row = 0;
		while (scene.lanes[row].isEmpty()) {
			row++;
		}
		Object zombie = scene.lanes[row].get(0);
		assertTrue(Device.screen().contains("sprite Zombie at "));

		// a sunflower on the zombie's lane, last column: the zombie stops there and bites it to death
		Device.tap(70, 135);
		Device.tap(140 + 8 * 93 + 46, 50 + row * 112 + 56);
		ZombieBase sunflower = scene.grid[row][8];
		assertTrue(sunflower instanceof Sunflower);
		Device.waitSeconds(6);
		assertTrue(sunflower.health > 0 && sunflower.health < 5);
		Device.waitSeconds(8);
		assertEquals(0, sunflower.health);
		assertNull(scene.grid[row][8]);
		assertTrue(scene.lanes[row].contains(zombie));

		// a shooter (coin card 50) further down the lane shoots it: it dies and gives 2 points
		int score = scene.coinBar.score;
		Device.drag(320, 50, 2 * 93 + 211, row * 112 + 141);
		assertEquals(250, scene.coinBar.sun);
		for (int i = 0; i < 30 && scene.lanes[row].contains(zombie); i++) {
			Device.waitSeconds(0.5f);
		}
		assertTrue(!scene.lanes[row].contains(zombie));
		assertEquals(score + 2, scene.coinBar.score);
	}
}
