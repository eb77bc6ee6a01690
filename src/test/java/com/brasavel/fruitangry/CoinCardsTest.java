package com.brasavel.fruitangry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.brasavel.fruitangry.entity.HeavyZombie;
import com.brasavel.fruitangry.entity.PeaShooter;
import com.brasavel.fruitangry.scene2.GameScene;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoinCardsTest {
	// The drop point that puts the dragged unit on the cell.
	private static void dragTo(float cardX, int row, int col) {
		Device.drag(cardX, 50, col * 93 + 211, row * 112 + 141);
	}

	@Test
	public void aDraggedCardPlacesItsUnitOnAFreeCellForItsCoins() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("Coin", 300).commit();
		Device.start();
		Device.waitSeconds(3.1f);
		Device.tap(500, 170);
		Device.waitSeconds(2.3f);
		GameScene scene = GameScene.instance;

		dragTo(430, 1, 2); // 100 coins
		assertTrue(scene.grid[1][2] instanceof HeavyZombie);
		assertEquals(200, scene.coinBar.sun);
		assertTrue(Device.screen().contains("text \"200\""));

		Object unit = scene.grid[1][2];
		dragTo(320, 1, 2); // occupied cell
		Device.drag(320, 50, 1000, 700); // outside the grid
		assertEquals(unit, scene.grid[1][2]);
		assertEquals(200, scene.coinBar.sun);

		dragTo(520, 3, 5); // 150 coins
		assertTrue(scene.grid[3][5] instanceof PeaShooter);
		assertEquals(50, scene.coinBar.sun);
		dragTo(430, 4, 6); // 100 coins, 50 left
		assertNull(scene.grid[4][6]);
		assertEquals(50, scene.coinBar.sun);
	}
}
