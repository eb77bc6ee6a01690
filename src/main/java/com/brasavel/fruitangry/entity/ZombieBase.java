package com.brasavel.fruitangry.entity;

import java.util.ArrayList;
import java.util.List;

import com.brasavel.fruitangry.scene.ResourceManager;
import com.brasavel.fruitangry.scene2.GameScene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base class for units placed on the lane grid. On creation it becomes the
 * target of zombies in its lane that are ahead of it. It loses health when
 * bitten and frees its grid cell when it dies.
 */
public class ZombieBase extends AnimatedSprite {
	// Stats
	public int health;
	int damage;
	int firstFrame;
	int lastFrame;
	int attackRange;
	int attackDelay;

	/**
	 * Raw list holding the zombies attacking this unit.
	 */
	List attackers;
	Zombie target;

	GameScene gameScene;
	int row;
	int column;

	public ZombieBase(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int row, int col,
			GameScene pGameScene) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		setScale(0.8f);
		this.attackers = new ArrayList<Zombie>();

		this.row = row;
		this.column = col;

		// With a null scene, targeting is skipped and gameScene stays null. die() then fails.
		if (pGameScene != null) {
			this.gameScene = pGameScene;
			final List<Zombie> zombies = this.gameScene.lanes[row];

			for (Zombie zombie : zombies) {
				// A zombie qualifies when its x is at least this unit's x minus a quarter of the
				// zombie's width. For example, with unit x=400 and zombie width 80, zombies at x
				// >= 380 qualify.
				if (getX() - (zombie.getWidth() / 4) <= zombie.getX()
						&& zombie.health > 0) {
					// A zombie without a target takes this unit; otherwise it
					// only switches when its current target is in a lower
					// column.
					if (zombie.target == null) {
						zombie.setTarget(this);
					} else if (zombie.target.column < col) {
						zombie.setTarget(this);
					}
				}
			}
		}
	}

	public void setTarget(Zombie target) {
		this.target = target;
	}

	public void startAttack(Zombie zombie) {
		this.target = zombie;
	}

	public void addAttacker(Zombie pZombie) {
		this.attackers.add(pZombie);
	}

	/**
	 * Each bite costs 1 health and plays the eat sound. die() runs only on the bite that brings
	 * health to exactly 0.
	 */
	public void bite() {

		this.health--;
		 ResourceManager.getInstance().soundManager.playSound("fxzb_eat.ogg");

		if (this.health == 0) {
			die();
		}
	}

	/**
	 * Hides the unit and frees its grid cell for a new unit. Zombies targeting it either resume
	 * walking (attacking) or search for a new target (walking).
	 */
	public void die() {
		// Set invisible
		this.setVisible(false);

		// Free place in grid
		this.gameScene.grid[this.row][this.column] = null;

		// Resume movement for mobs attacking this one
		for (int i = 0; i < this.gameScene.lanes[this.row].size(); i++) {
			// The cast assumes every lane entry is a Zombie.
			Zombie tempCreep = (Zombie) this.gameScene.lanes[this.row].get(i);
			if (tempCreep.target == this) {
				if (tempCreep.state == Zombie.STATE_ATTACKING) {
					tempCreep.resumeWalk();
				} else if (tempCreep.state == Zombie.STATE_WALKING) {
					tempCreep.target = null;
					tempCreep.findTarget();
				}
			}
		}

		// Do removal on update thread
		ResourceManager.getInstance().engine
				.runOnUpdateThread(new DetachZombieTask(this));
	}
}
