package com.brasavel.fruitangry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brasavel.fruitangry.scene2.GameScene;

import device.Device;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SunTest {
	// Taps the middle of the last visible sun on screen.
	private static void tapSun() {
		Matcher sun = Pattern.compile("sprite SunSprite at (-?\\d+),(-?\\d+)").matcher(Device.screen());
		int x = -1, y = -1;
		while (sun.find()) {
			x = Integer.parseInt(sun.group(1));
			y = Integer.parseInt(sun.group(2));
		}
		assertTrue(x >= 0);
		Device.tap(x + 40, y + 40);
	}

	@Test
	public void aSunGivesTwentyFivePointsOnceWhenTapped() {
		Device.start();
		Device.waitSeconds(3.1f);
		Device.tap(500, 280);
		Device.waitSeconds(2.3f);
		GameScene scene = GameScene.instance;
		Device.tap(70, 135); // a sunflower, bottom right
		Device.tap(140 + 8 * 93 + 46, 50 + 4 * 112 + 56);
		assertEquals(50, scene.coinBar.score);
		assertTrue(!Device.screen().contains("SunSprite"));

		Device.waitSeconds(11); // the falling sun
		tapSun();
		assertEquals(75, scene.coinBar.score);
		assertTrue(Device.screen().contains("text \"75\" at 110,30"));
		tapSun();
		assertEquals(75, scene.coinBar.score);

		Device.waitSeconds(3.5f); // the falling sun is gone; the sunflower's sun shows at 20 s
		assertTrue(!Device.screen().contains("SunSprite"));
		Device.waitSeconds(6);
		tapSun();
		assertEquals(100, scene.coinBar.score);
	}
}
