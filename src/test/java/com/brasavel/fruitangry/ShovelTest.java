package com.brasavel.fruitangry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brasavel.fruitangry.entity.Sunflower;
import com.brasavel.fruitangry.scene2.GameScene;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShovelTest {
	@Test
	public void theShovelRemovesAUnitAndFreesItsCell() {
		Device.start();
		Device.waitSeconds(3.1f);
		Device.tap(500, 280);
		Device.waitSeconds(2.3f);
		GameScene scene = GameScene.instance;
		Device.tap(70, 135);
		Device.tap(140 + 3 * 93 + 46, 50 + 2 * 112 + 56);
		assertTrue(scene.grid[2][3] instanceof Sunflower);

		Device.tap(70, 553);
		Device.tap(140 + 3 * 93 + 46, 50 + 2 * 112 + 56);
		assertNull(scene.grid[2][3]);
		Device.waitSeconds(0.1f);
		assertFalse(Device.screen().contains("Sunflower"));
		Device.waitSeconds(3); // the card cools down, then the cell takes a new unit
		Device.tap(70, 135);
		Device.tap(140 + 3 * 93 + 46, 50 + 2 * 112 + 56);
		assertTrue(scene.grid[2][3] instanceof Sunflower);
	}
}
