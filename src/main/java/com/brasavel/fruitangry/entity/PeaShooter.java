/*
 * Plant that picks the first zombie in its lane that is not to its left as its target. When it
 * overlaps that target, it starts a looping five-frame attack animation whose listener deals the
 * damage. The attacking flag keeps the animation from restarting on every update, and the listener
 * clears the flag and the target on a kill.
 */
package com.brasavel.fruitangry.entity;

import com.brasavel.fruitangry.scene.ResourceManager;
import com.brasavel.fruitangry.scene2.GameScene;

import java.util.List;

public class PeaShooter extends ZombieBase {
	public boolean attacking;

	public PeaShooter(float pX, float pY, GameScene gameScene, int row, int col) {

		super(pX, pY, ResourceManager.getInstance().samuraiLoader.createRegionRange(11, 20), ResourceManager.getInstance().vboManager,
				row, col, gameScene);
		setCurrentTileIndex(0);

		health = 20;
		damage = 10;

		attackRange = 6;
		attackDelay = 8;

		firstFrame = 1;
		lastFrame = 5;
		// The idle tile 1 and scale are set only when the plant is placed in a scene; with a null
		// scene it keeps tile 0.
		if (gameScene != null) {
			setCurrentTileIndex(1);
			setScale(1);

		}

	}

	@Override
	public void setTarget(Zombie pZombie) {
		super.setTarget(pZombie);

		// Frames 1 to 4 last 150 ms each and frame 5 lasts 500 ms, so one attack loop takes 4 ×
		// 150 + 500 = 1100 ms.
		long[] animationDuration = { 150, 150, 150, 150, 500 };
		this.animate(animationDuration, this.firstFrame, this.lastFrame, true, new PeaShooterAttackListener(this));
	}

	@Override
	public void bite() {
		super.bite();

	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if(gameScene != null){
			if(health > 0){
				if(target == null){
					List listZombieInLane = gameScene.lanes[this.row];
					if (!listZombieInLane.isEmpty())
						for (int i = 0; i < listZombieInLane.size(); i++) {
							// get target
							target = ((Zombie) listZombieInLane.get(i));
							if (target != null)
								if (target.getX() < this.getX()) {
									target = null;
								} else {
									break;
								}
						}
				}
			
			}
			
		}

		// Without the attacking check, each update with a target in reach would restart the attack
		// animation.
		if (target != null && this.collidesWith(target) && !attacking) {
			setTarget(target);
			attacking = true;
		}

		super.onManagedUpdate(pSecondsElapsed);
	}
}
