package com.brasavel.fruitangry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brasavel.fruitangry.scene.ResourceManager;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void splashThenMenuWithMusicAfterThreeSeconds() {
		Device.start();
		assertTrue(Device.screen().startsWith("scene SplashScene\n  sprite SplashLogoSprite"));
		Device.waitSeconds(2.9f);
		assertTrue(Device.screen().startsWith("scene SplashScene"));
		Device.waitSeconds(0.2f);
		String screen = Device.screen();
		assertTrue(screen.startsWith("scene MenuScene2"));
		assertTrue(screen.contains("sprite NewGameButtonSprite at 350,235"));
		assertFalse(screen.contains("SplashLogoSprite"));
		assertTrue(ResourceManager.getInstance().dayMusic.isPlaying());
	}
}
