package com.brasavel.fruitangry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brasavel.fruitangry.entity.SelectableSprite;
import com.brasavel.fruitangry.entity.Sunflower;
import com.brasavel.fruitangry.scene2.GameScene;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlotCardsTest {
	@Test
	public void anAffordableCardIsSelectedThenPlacedOnAFreeCellAndCoolsDown() {
		Device.start();
		Device.waitSeconds(3.1f);
		Device.tap(500, 280);
		Device.waitSeconds(2.3f);
		GameScene scene = GameScene.instance;
		SelectableSprite sunflowerCard = (SelectableSprite) scene.coinBar.plantSlots.get(0);
		SelectableSprite shooterCard = (SelectableSprite) scene.coinBar.plantSlots.get(2);

		Device.tap(70, 315); // Shooter costs 175 of the 100 points
		assertNull(SelectableSprite.selectedCard);
		assertEquals(1, shooterCard.getScaleX(), 0);

		Device.tap(70, 135); // Sunflower costs 50
		assertSame(sunflowerCard, SelectableSprite.selectedCard);
		assertEquals(1.4f, sunflowerCard.getScaleX(), 0);
		Device.tap(1000, 700); // outside the grid
		assertSame(sunflowerCard, SelectableSprite.selectedCard);
		assertEquals(100, scene.coinBar.score);

		Device.tap(140 + 3 * 93 + 46, 50 + 2 * 112 + 56);
		assertTrue(scene.grid[2][3] instanceof Sunflower);
		assertNull(SelectableSprite.selectedCard);
		assertEquals(50, scene.coinBar.score);
		assertTrue(sunflowerCard.disabled);
		String screen = Device.screen();
		assertTrue(screen.contains("text \"50\" at 110,30"));
		assertTrue(screen.contains("sprite Sunflower at 439,314"));
		assertTrue(screen.contains("text \"3\""));

		Device.tap(70, 135); // cooling down
		assertNull(SelectableSprite.selectedCard);
		Device.waitSeconds(1.05f);
		assertTrue(Device.screen().contains("text \"2\""));
		Device.waitSeconds(2);
		assertFalse(sunflowerCard.disabled);
		assertFalse(Device.screen().contains("text \"3\""));
		Device.tap(70, 135);
		assertSame(sunflowerCard, SelectableSprite.selectedCard);
	}
}
