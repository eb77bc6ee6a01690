/*
 * Lane unit that shoots projectiles at the first zombie ahead of it in its row. While it is alive
 * and has no target, each update takes the first lane zombie that is neither behind it nor dying.
 * setTarget then starts a looping animation whose ShootAnimationListener calls shoot. shoot
 * attaches a ProjectileSprite near the unit's centre, and startMove slides it right to x 1320 with
 * a modifier from a MoveModifierPool created on first use. When the target's health falls below 1,
 * the animation stops and the unit returns to idle frame 3; ProjectileSprite does the same through
 * getTarget and the target field.
 */
package com.brasavel.fruitangry.entity;

import java.util.List;

import com.brasavel.fruitangry.scene.ResourceManager;
import com.brasavel.fruitangry.scene2.GameScene;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Unit that fires projectiles along its lane at the first zombie ahead of it.
 */
public class ShooterZombie extends ZombieBase {
	private final float projectileSpeed = 600;

	Sprite projectileSprite;

	private GenericPool<MoveModifier> modifierPool;

	private MoveModifier moveModifier;

	public ShooterZombie(float pX, float pY, GameScene pGameScene, int row,
			int col) {
		super(pX,
				pY,
				ResourceManager
						.getInstance().samuraiLoader.createRegionRangeWithExtras(2, 9, new int[]{1}),
				ResourceManager.getInstance().vboManager, row, col, pGameScene);

		setCurrentTileIndex(3);
		// Stats
		this.health = 15;
		this.damage = 3;
		this.attackRange = 0;
		this.attackDelay = 2;

		this.firstFrame = 3;
		this.lastFrame = 8;
	}

	/**
	 * Read by ProjectileSprite when a hit kills a zombie.
	 */
	final Zombie getTarget() {
		return this.target;
	}

	private void resetMove() {
		this.moveModifier
				.reset(computeDuration(this.projectileSprite.getX(), 1320),
						this.projectileSprite.getX(), 1320,
						this.projectileSprite.getY(), this.projectileSprite.getY());
	}

	/**
	 * Example: moving from x 720 to 1320 at 600 per second takes 1 second.
	 */
	public float computeDuration(float currentX, float targetX) {
		return (targetX - currentX) / this.projectileSpeed;
	}

	void shoot() {
		float px = getX() + (getWidth() / 2.0f) - 25;
		float py = getY() + (getHeight() / 2.0f) - 15;

		this.projectileSprite = new ProjectileSprite(this, px, py,
				ResourceManager.getInstance().samuraiLoader.getRegion(0), ResourceManager
						.getInstance().vboManager);

		if (this.gameScene != null) {
			this.gameScene.attachChild(this.projectileSprite);
		}

		startMove();

	}

	public void startMove() {
		if (this.modifierPool == null) {
			this.modifierPool = new MoveModifierPool(this);
		}

		this.moveModifier = this.modifierPool.obtainPoolItem();
		resetMove();

		this.projectileSprite.registerEntityModifier(this.moveModifier);

	}

	@Override
	public void setTarget(Zombie target) {
		super.setTarget(target);
		// Plays frames 3 to 7, holding the last one for 1000 ms on each loop.
		animate(new long[] { 150, 150, 150, 150, 1000 }, 3, 7, true,
				new ShootAnimationListener(this));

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

					// Zombies left of this unit or already dying are skipped; if none qualify, the
					// target stays null and the search repeats on the next update.
					if (this.target == null
							|| this.target.getX() < getX()
							|| this.target.state == Zombie.STATE_DYING) {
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
