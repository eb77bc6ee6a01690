package com.brasavel.fruitangry.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.brasavel.fruitangry.scene2.GameScene;

import device.Device;

import org.andengine.entity.IEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnitsTest {
	// A zombie entering a lane, as the spawn timer lets one in.
	private static Zombie enter(GameScene scene, int row, int type) {
		Zombie zombie = new Zombie(1020, row * scene.cellHeight + scene.gridOffsetY - 20, row, scene, type);
		scene.attachChild(zombie);
		scene.lanes[row].add(zombie);
		return zombie;
	}

	@Test
	public void hatsTakeHitsFirstShootersHurtAndSlowAndThePeaShooterHitsOnContact() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("Coin", 250).commit();
		Device.start();
		Device.waitSeconds(3.1f);
		Device.tap(500, 170);
		Device.waitSeconds(2.3f);
		GameScene scene = GameScene.instance;
		scene.coinBar.setScore(475);
		Device.tap(70, 225); // FastShooter, lane 0
		Device.tap(186, 106);
		Device.tap(70, 315); // Shooter, lane 1
		Device.tap(186, 218);
		Device.tap(70, 405); // SlowShooter, lane 2
		Device.tap(186, 330);
		Device.drag(430, 50, 211, 477); // HeavyZombie, lane 3
		Device.drag(520, 50, 862, 589); // PeaShooter, lane 4, column 7
		assertTrue(scene.grid[0][0] instanceof FastShooter && scene.grid[1][0] instanceof Shooter
				&& scene.grid[2][0] instanceof SlowShooter && scene.grid[3][0] instanceof HeavyZombie
				&& scene.grid[4][7] instanceof PeaShooter);

		// a projectile that meets no zombie leaves the scene at the end of its lane
		FastShooter fast = (FastShooter) scene.grid[0][0];
		Shooter shooter = (Shooter) scene.grid[1][0];
		SlowShooter slow = (SlowShooter) scene.grid[2][0];
		HeavyZombie heavy = (HeavyZombie) scene.grid[3][0];
		fast.spawnSprite();
		shooter.spawnBall();
		slow.spawnSprite();
		heavy.shoot();
		IEntity[] missed = { fast.sprite, shooter.ball, slow.sprite, heavy.projectileSprite };
		Device.waitSeconds(4);
		for (IEntity projectile : missed) {
			assertNull(projectile.getParent());
		}

		Zombie cone = enter(scene, 0, Zombie.TYPE_CONE);
		Zombie plain = enter(scene, 1, Zombie.TYPE_NORMAL);
		Zombie bucket = enter(scene, 2, Zombie.TYPE_BUCKET);
		Zombie heavyTarget = enter(scene, 3, Zombie.TYPE_NORMAL);
		Zombie meleeTarget = enter(scene, 4, Zombie.TYPE_NORMAL);
		Device.waitSeconds(3);
		// slowed from then on, the zombie before the Shooter walks half as far as one on a lane still free
		float slowX = plain.getX(), freeX = meleeTarget.getX();
		Device.waitSeconds(3);
		assertEquals((freeX - meleeTarget.getX()) / 2, slowX - plain.getX(), 0.5f);
		assertTrue(cone.hatHealth < 10 && cone.health == 8);
		assertTrue(bucket.hatHealth < 20 && bucket.health == 8);
		assertTrue(plain.health < 8);
		assertTrue(heavyTarget.health < 8);
		assertEquals(8, meleeTarget.health);
		Device.waitSeconds(4);
		assertTrue(meleeTarget.health <= 0);

		// a projectile leaves the scene once it hits, though its unit has fired a newer one since
		enter(scene, 1, Zombie.TYPE_NORMAL);
		enter(scene, 3, Zombie.TYPE_NORMAL);
		IEntity[] fired = new IEntity[4];
		for (int i = 0; i < 4; i += 2) {
			shooter.spawnBall();
			heavy.shoot();
			fired[i] = shooter.ball;
			fired[i + 1] = heavy.projectileSprite;
			Device.waitSeconds(0.1f);
		}
		Device.waitSeconds(3);
		for (IEntity projectile : fired) {
			assertNull(projectile.getParent());
			assertFalse(projectile.isVisible());
		}
	}
}
