package com.brasavel.fruitangry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brasavel.fruitangry.entity.Zombie;
import com.brasavel.fruitangry.scene.ResourceManager;
import com.brasavel.fruitangry.scene2.GameScene;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseResumeTest {
	@Test
	public void theMusicAndTheGamePauseAndResumeWithTheActivity() {
		Device.start();
		Device.controller.pause().resume(); // before the menu: no music yet
		Device.waitSeconds(3.1f);
		assertTrue(ResourceManager.getInstance().dayMusic.isPlaying());
		Device.controller.pause();
		assertFalse(ResourceManager.getInstance().dayMusic.isPlaying());
		Device.controller.resume();
		assertTrue(ResourceManager.getInstance().dayMusic.isPlaying());

		// a zombie stands still while the activity is paused and walks on after resume
		Device.tap(500, 170);
		Device.waitSeconds(2.3f);
		GameScene scene = GameScene.instance;
		Zombie zombie = new Zombie(1020, scene.gridOffsetY - 20, 0, scene, Zombie.TYPE_NORMAL);
		scene.attachChild(zombie);
		Device.waitSeconds(1);
		float x = zombie.getX();
		Device.controller.pause();
		Device.waitSeconds(5);
		assertEquals(x, zombie.getX(), 0);
		Device.controller.resume();
		Device.waitSeconds(2);
		assertEquals(x - 50, zombie.getX(), 1);
	}
}
