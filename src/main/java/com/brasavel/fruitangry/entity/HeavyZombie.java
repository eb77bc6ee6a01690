/*
 * Lane unit that shoots enlarged projectiles at zombies ahead of it in its row. On each update,
 * while it is alive and has no target, it takes the first lane zombie whose x is not less than its
 * own. setTarget then starts a looping attack animation with a PeaAnimationListener attached.
 * shoot spawns a hitbox sprite at the unit's centre, scales it by 3, and has startMove slide it
 * right to x 1320 with a pooled move modifier. When the target's health falls below 1, the
 * animation stops and the unit returns to idle frame 3.
 */
package com.brasavel.fruitangry.entity;

import java.util.List;

import com.brasavel.fruitangry.scene.ResourceManager;
import com.brasavel.fruitangry.scene2.GameScene;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Unit that fires enlarged projectiles along its lane at zombies ahead of it.
 */
public class HeavyZombie extends ZombieBase {
	/**
	 * Projectile speed in scene units per second; it is the divisor in computeDuration.
	 */
	private final float projectileSpeed = 600;

	Sprite projectileSprite;

	private GenericPool<MoveModifier> modifierPool;

	private MoveModifier moveModifier;

	public HeavyZombie(float pX, float pY, GameScene pGameScene, int row,
			int col) {
		super(pX,
				pY,
				ResourceManager
						.getInstance().samuraiLoader.createRegionRange(21, 29),
				ResourceManager.getInstance().vboManager, row, col, pGameScene);

		setCurrentTileIndex(3);
		// Stats
		this.health = 18;
		this.damage = 5;
		this.attackRange = 6;
		this.attackDelay = 8;

		this.firstFrame = 0;
		this.lastFrame = 5;
	}

	
	
	private void resetMove() {
		this.moveModifier
				.reset(computeDuration(this.projectileSprite.getX(), 1320),
						this.projectileSprite.getX(), 1320,
						this.projectileSprite.getY(), this.projectileSprite.getY());
	}

	/**
	 * Time to cover the gap at projectileSpeed: a projectile at x 120 heading to 1320 takes 1200 /
	 * 600 = 2 seconds.
	 */
	public float computeDuration(float currentX, float targetX) {
		return (targetX - currentX) / this.projectileSpeed;
	}

	void shoot() {
		float px = getX() + (getWidth() / 2.0f);
		float py = getY() + (getHeight() / 2.0f) - 15;

		this.projectileSprite = new PeaHitbox(this, px, py,
				ResourceManager.getInstance().samuraiLoader.getRegion(10), ResourceManager.getInstance().vboManager);

		if (this.gameScene != null) {
			this.gameScene.attachChild(this.projectileSprite);
		}
		
		this.projectileSprite.setScale(3f);
		
		startMove();

	}

	@Override
	public void setTarget(Zombie target) {
		super.setTarget(target);
		// Five durations for frames 1 to 5; the last, 1000 ms, holds the final frame before the
		// loop repeats.
		animate(new long[] { 150, 150, 150, 150, 1000 }, this.firstFrame+1, this.lastFrame, true,
				new PeaAnimationListener(this));

	}
	
	public void startMove() {
		// The pool is created on the first shot and reused for later ones.
		if (this.modifierPool == null) {
			this.modifierPool = new PeaModifierPool(this);
		}

		this.moveModifier = this.modifierPool.obtainPoolItem();
		resetMove();

		this.projectileSprite.registerEntityModifier(this.moveModifier);

	}

	@Override
	public void bite() {
		super.bite();
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (this.gameScene != null && this.health > 0 && this.target == null) {
			final List<Zombie> zombies = this.gameScene.lanes[this.row];
			if (!zombies.isEmpty()) {
				for (int i = 0; i < zombies.size(); i++) {
					this.target = zombies.get(i);

					if (this.target == null
							|| this.target.getX() < getX()) {
						this.target = null;
					} else {
						break;
					}
				}
			}
			if (this.target != null) {
				setTarget(this.target);
			}
		}

		if (this.target != null && this.target.health < 1) {
			// Target died: stop shooting
			stopAnimation();
			setCurrentTileIndex(3);
			this.attackers.remove(this.target);
			this.target = null;
		}

		super.onManagedUpdate(pSecondsElapsed);
	}
}
