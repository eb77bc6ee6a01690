/*
 * Walking enemy sprite that moves left along its row toward LOSE_X, attacks the first planted unit
 * it reaches and dies when its health runs out. Movement comes from a pooled ZombieMoveModifier,
 * and a ZombieWalkListener starts the walk frames and handles reaching the house. onManagedUpdate
 * switches between walking and attacking based on the target's position and health. takeDamage
 * drains any hat first and then health, and on death it updates the scene's wave count, lane list
 * and coins before playing the die frames.
 */
package com.brasavel.fruitangry.entity;

import android.util.Log;

import com.brasavel.fruitangry.scene.ResourceManager;
import com.brasavel.fruitangry.scene2.GameScene;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.color.Color;

public class Zombie extends AnimatedSprite {
	
	/**
	 * Type codes; cone and bucket types get a hat with 10 and 20 hat health, and other codes get
	 * no hat.
	 */
	public static int TYPE_NORMAL = 0;
	public static int TYPE_CONE = 1;
	public static int TYPE_BUCKET = 2;
	public static int TYPE_SPECIAL = 3;

	/**
	 * Only STATE_WALKING lets a collision start an attack, and STATE_DYING makes the death
	 * handling run at most once.
	 */
	public static int STATE_WALKING = 0;
	public static int STATE_ATTACKING = 1;
	public static int STATE_DYING = 2;
	public static int STATE_REACHED_HOUSE = 3;

	/**
	 * End x of every walk; finishing exactly here while walking and alive counts as reaching the
	 * house.
	 */
	public static int LOSE_X = -10;

	public final int defaultDamage = 2;
	
	/**
	 * Set to 4 by slowDown; while it is 1 or more, a hit to health registers no alpha flash.
	 */
	public int flashFrames;

	/**
	 * Body health; hits only lower it once hatHealth is 0 or less.
	 */
	int health = 8;
	int maxHealth = 30;
	int row;
	int type;
	float speedScale = 1;

	TimerHandler flashTimer;

	int state = STATE_WALKING;
	
	GameScene scene;

	long[] walkFrameDurations;
	long[] attackFrameDurations;
	long[] dieFrameDurations;

	/**
	 * Planted unit this zombie goes for; it is set by findTarget and dropped once its health falls
	 * below 1.
	 */
	ZombieBase target;
	MoveModifier walkModifier;
	
	int walkFirstFrame;
	int walkLastFrame;
	int dieFirstFrame;
	int dieLastFrame;
	int attackFirstFrame;
	int attackLastFrame;
	
	int hatHealth;

	Sprite effectSprite;
	
	AnimatedSprite hatSprite;
	
	private GenericPool<MoveModifier> modifierPool;

	public Zombie(float pX, float pY, int pRow, GameScene pScene, int type) {
		super(pX, pY, ResourceManager.getInstance().zombieLoader.combineTiledRegions(
				new int[] { 2, 1, 0 }, new int[] { 1, 3, 2 }, new int[] { 7, 5, 7 }),
			ResourceManager.getInstance().vboManager);
		// Walk and die frames last 100 ms each over 14 frames.
		walkFrameDurations = new long[14];
		for(int i=0;i<14;i++)
			walkFrameDurations[i] = 100;
		attackFrameDurations = new long[7];
		for(int i=0;i<7;i++)
			attackFrameDurations[i] = 100;
		// The last attack frame holds 1000 ms, so one attack loop takes 6 × 100 + 1000 = 1600 ms.
		attackFrameDurations[6] = 1000;
		dieFrameDurations = new long[14];
		for(int i=0;i<14;i++)
			dieFrameDurations[i] = 100;
		
		// Tile ranges in the combined texture: attack 0 to 6, die 7 to 20 and walk 22 to 35,
		// matching the 7, 14 and 14 entries of the duration arrays.
		walkFirstFrame = 22;
		walkLastFrame = 35;
		dieFirstFrame = 7;
		dieLastFrame = 20;
		attackFirstFrame = 0;
		attackLastFrame = 6;

		setCurrentTileIndex(walkFirstFrame);
		// Walk setup reads only the position, so it can run before row and scene are set.
		initWalk();

		this.row = pRow;
		this.type = type;
		this.scene = pScene;
		// This call must come after the assignments above, since it reads scene.grid for this row.
		findTarget();
		
		// init hat
		if (type == TYPE_NORMAL)
			hatHealth = 0;
		else if (type == TYPE_CONE)
		{
			hatHealth = 10;
			hatSprite = new AnimatedSprite(28.0f, -25.0f, ResourceManager.getInstance().zombieLoader.createRegionRange(6, 8), ResourceManager.getInstance().vboManager);
			attachChild(hatSprite);
		}
		else if (type == TYPE_BUCKET)
		{
			hatHealth = 20;
			hatSprite = new AnimatedSprite(25.0f, -25.0f, ResourceManager.getInstance().zombieLoader.createRegionRange(3, 5), ResourceManager.getInstance().vboManager);
			attachChild(hatSprite);
		}
		
		// The effect sprite stays hidden until death, when it is shown and thrown off.
		effectSprite = new Sprite(0, 0, ResourceManager.getInstance().zombieLoader.getRegion(9), ResourceManager.getInstance().vboManager);
		effectSprite.setVisible(false);
		attachChild(effectSprite);
	}

	/**
	 * Seconds to travel from pX to pX2 at 25 units per second, multiplied by speedScale. With
	 * resetWalk's arguments, a zombie at x 490 gets (490 + 10) / 25 = 20 s at scale 1.
	 */
	public float computeDuration(float pX, float pX2) {
		return ((pX2 - pX) / 25f) * speedScale;
	}

	/**
	 * Scans the row's grid from column 8 down to 0 and takes the first live unit whose x is at
	 * most this zombie's x plus a quarter of its width. For example, a zombie 80 wide at x 300
	 * accepts units up to x 320. If none qualifies, the target is left unchanged, and the grid row
	 * must have at least 9 columns.
	 */
	public void findTarget() {
		
		for (int i = 8; i >= 0; i--) {
			ZombieBase zombie = scene.grid[row][i];
			if (zombie != null && zombie.getX() - this.getWidth()/4 <= this.getX() && zombie.health > 0) {
				this.target = zombie;
				return;
			}
		}
	}

	public void setTarget(ZombieBase pTarget) {
		this.target = pTarget;
	}

	public void setSpeedScale(float pSpeedScale) {
		this.speedScale = pSpeedScale;
	}

	public void takeDamage(int pDamage) {
		ResourceManager.getInstance().soundManager.playSound("fxpea_hit0.ogg");
		
		// While the hat has health, the whole hit goes to the hat and none carries over to the
		// body.
		if (hatHealth > 0)
		{
			hatHealth -= pDamage;
			// Hat wear shows as tile 1 at 5 or less and tile 2 at 2 or less. A cone at 10 hit for
			// 10 drops to 0 and passes through both tile changes before being knocked off.
			if (hatHealth <= 5)
				hatSprite.setCurrentTileIndex(1);
			if (hatHealth <= 2)
				hatSprite.setCurrentTileIndex(2);
			if (hatHealth <= 0)
			{
				// Once the hat is used up, later hits reach body health, since hatHealth is no
				// longer positive.
				hatSprite.registerEntityModifier(new HatJumpHideModifier(this, 1f, hatSprite.getX(), hatSprite.getX() + 100, hatSprite.getY(), hatSprite.getY() + getHeight() - hatSprite.getHeight(), 150f));				
			}
		}
		else
		{
			health -= pDamage;
			if (flashFrames < 1) {
				IEntityModifier modifier = new AlphaModifier(1f, 0.7f, 1f);
				modifier.setAutoUnregisterWhenFinished(true);
				this.registerEntityModifier(modifier);
			}
		}

		

		// The state check keeps death handling to a single run even if more hits land during the
		// die animation.
		if (health <= 0 && state != STATE_DYING) {
			this.state = STATE_DYING;

			this.effectSprite.setVisible(true);
			this.effectSprite.registerEntityModifier(new EffectJumpHideModifier(this, 1f, effectSprite.getX(), effectSprite.getX() + 100, effectSprite.getY(), effectSprite.getY() + getHeight() - effectSprite.getHeight(), 100f));
			
			// This clears the walk modifier, any hit flash and the flash timer on the body. The
			// effect modifier above is on the child sprite, so it keeps running.
			this.clearEntityModifiers();
			this.clearUpdateHandlers();
			// waveState is lowered once per zombie gone, here and on reaching the house; when it
			// reaches 1, the level is won.
			scene.waveState--;
			// Removal from the lane list stops shooters and pea shots from targeting or hitting
			// this zombie.
			scene.lanes[this.row].remove(this);
			if (scene.waveState == 1){
				this.scene.onLevelWon();
			}
			
			Log.e("number_zombie_live", scene.waveState + "");

			// Adds 2 coins: the score is raised in place and the new value is passed to setScore.
			scene.coinBar.setScore(scene.coinBar.score += 2);

			this.animate(dieFrameDurations, dieFirstFrame, dieLastFrame, false, new DestroyOnFinishListener(this));

		}
	}

	/**
	 * Each zombie gets its own pool, so the walk modifier is a new ZombieMoveModifier that stays
	 * registered after finishing; resetWalk gives it the real path before it is attached.
	 */
	public void initWalk() {
		modifierPool = new ZombieModifierPool(this);

		walkModifier = modifierPool.obtainPoolItem();
		resetWalk();

		walkModifier.addModifierListener(new ZombieWalkListener(this));
		this.registerEntityModifier(walkModifier);
	}

	public void resetWalk() {
		this.stopAnimation();
		// Restarts the walk from the current position to LOSE_X at the same y. Stopping the
		// animation first lets the walk listener's start handler play the walk frames from the
		// beginning.
		walkModifier.reset(computeDuration(LOSE_X, getX()), getX(), LOSE_X, getY(), getY());
	}

	
	/**
	 * Reach test on x only: true when the other shape's x is no more than a quarter width behind
	 * this one. For example, a zombie 80 wide at x 300 reaches anything at x 280 or more. Rows and
	 * y are ignored, so callers must pass only targets in the same row.
	 */
	@Override
	public boolean collidesWith(IShape pOtherShape) {
		return this.getX() - pOtherShape.getX() <= this.getWidth()/4;
	}

	public void startAttack() {
		this.state = STATE_ATTACKING;
		this.stopAnimation();
		// The walk modifier is only unregistered and kept, so resumeWalk can register the same
		// object again.
		unregisterEntityModifier(walkModifier);

		if (target != null)
			target.addAttacker(this);

		// The attack frames loop until a stopAnimation call, which comes from resumeWalk or death.
		this.animate(attackFrameDurations, attackFirstFrame, attackLastFrame, true, new FruitFrameListener(this));
	}

	public void resumeWalk() {
		this.stopAnimation();
		target = null;
		state = STATE_WALKING;
		findTarget();

		// resumeWalk drops the target and searches again, so a zombie resumes toward the next unit
		// it has already reached, if any.
		if (walkModifier != null) {
			resetWalk();
			registerEntityModifier(walkModifier);
		}

	}

	public void slowDown() {
		if (health > 0) {
			setColor(Color.BLUE);
			flashFrames = 4;
			// Only a zombie that is not attacking and not already at scale 2 has its walk rebuilt
			// and its 1-second repeating timer started or restarted; otherwise it is only tinted
			// and given flash frames.
			if (state != STATE_ATTACKING && speedScale != 2) {
				// The modifier is unregistered first because resumeWalk registers it again, and it
				// must not be registered twice.
				unregisterEntityModifier(walkModifier);

				this.setSpeedScale(2f);
				this.resumeWalk();

				if (flashTimer != null) {
					flashTimer.setAutoReset(true);
					flashTimer.reset();
				} else {
					flashTimer = new TimerHandler(1f, true, new FruitResetTimerCallback(this));
					this.registerUpdateHandler(flashTimer);
				}
			}
		}
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if(health > 0){
			// A reachable target starts an attack only while walking, which keeps attack restarts
			// from repeating each update.
			if(target != null && this.collidesWith(target) && this.state == STATE_WALKING ){
				startAttack();
			}
			
			if(target != null && target.health < 1){
				target = null;
				if (state == STATE_ATTACKING) {
					this.resumeWalk();
				}
				// After resumeWalk the state is walking, so this branch also runs then and repeats
				// the search.
				if (state == STATE_WALKING) {
					this.findTarget();
				}
				
			}
		
		}
		

		super.onManagedUpdate(pSecondsElapsed);
	}
}
