package com.brasavel.fruitangry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brasavel.fruitangry.scene.ResourceManager;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseResumeTest {
	@Test
	public void theMusicPausesAndResumesWithTheActivity() {
		Device.start();
		Device.controller.pause().resume(); // before the menu: no music yet
		Device.waitSeconds(3.1f);
		assertTrue(ResourceManager.getInstance().dayMusic.isPlaying());
		Device.controller.pause();
		assertFalse(ResourceManager.getInstance().dayMusic.isPlaying());
		Device.controller.resume();
		assertTrue(ResourceManager.getInstance().dayMusic.isPlaying());
	}
}
