package com.brasavel.fruitangry.scene2;

import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import device.Device;

import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WaveTest {
	@Test
	public void aWaveSpawnsNoMoreOfATypeThanTheLevelHoldsAndSpreadsThemOverTheLanes() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("Level", 1).commit();
		Device.start();
		Device.waitSeconds(3.1f);
		Device.tap(500, 170);
		Device.waitSeconds(2.3f);
		GameScene scene = GameScene.instance;
		scene.random = new Random(1);
		// the spawn timer's callback, until all but the wave's last zombie are in
		SpawnTimerCallback spawn = new SpawnTimerCallback(scene);
		while (scene.remainingZombies > 1) {
			spawn.onTimePassed(scene.spawnTimer);
		}
		for (int left : scene.remainingPerType) {
			assertTrue(left >= 0);
		}
		// 29 zombies over the 5 lanes: about 6 each, none gets a third
		for (List lane : scene.lanes) {
			assertTrue(lane.size() < 10);
		}
	}
}
