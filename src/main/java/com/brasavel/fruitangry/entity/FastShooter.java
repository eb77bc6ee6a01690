/*
 * A lane defender that locks onto the first live zombie in its lane list at or right of its own x,
 * plays a fire animation and launches projectiles that fly right to x 1320. onManagedUpdate does
 * the targeting and arms a repeating two-second fire timer. FastShooterFrameListener spawns one
 * projectile per fire animation, and startMove gives that projectile a pooled move modifier.
 * Between shots, the idle frames ping-pong through FastShooterToggleListener. When the target's
 * health falls below one, the shooter drops it, stops the timer repeating and returns to idle.
 */
package com.brasavel.fruitangry.entity;

import java.util.List;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.util.adt.pool.GenericPool;

import com.brasavel.fruitangry.scene.ResourceManager;
import com.brasavel.fruitangry.scene2.GameScene;

public class FastShooter extends ZombieBase {

    AnimatedSprite sprite;
    TimerHandler fireTimer;
    private MoveModifier mover;
    private GenericPool<MoveModifier> modifierPool;

    /**
     * Projectile speed in pixels per second, used by computeDuration.
     */
    private final float speed = 400;
    /**
     * Every frame lasts 100 ms; the six fire durations match the six tiles from firstFrame 13 to
     * lastFrame 18 set in the constructor.
     */
    long idleDurations[] = { 100, 100, 100, 100, 100, 100, 100 };
    long fireDurations[] = { 100, 100, 100, 100, 100, 100 };
    int forwardFrames[] = new int[] {
        0, 1, 2, 3, 4, 5, 6
    };
    int reverseFrames[] = new int[] {
        6, 5, 4, 3, 2, 1, 0
    };

    final Zombie getTarget() {
        return target;
    }

    private void resetMover() {
        // Moves the current sprite from its own x to 1320 at an unchanged y. Because it reads the
        // sprite field, spawnSprite must assign that field first.
        mover.reset(this.computeDuration(sprite.getX(), 1320), sprite.getX(), 1320, sprite.getY(), sprite.getY());
    }

    public float computeDuration(float fromX, float toX) {
        // Example: a start at x 520 gives (1320 - 520) / 400 = 2 seconds of flight.
        return (toX - fromX) / speed;
    }

    void spawnSprite() {
        sprite = null;
        // The projectile starts 20 px right of the shooter's center, with y 25 px less than the
        // center.
        float x = 20F + (getX() + getWidth() / 2F);
        float y = ((getY() + getHeight() / 2F) - 25F);
        // Only the latest projectile is kept in sprite; earlier ones keep flying under their own
        // modifiers.
        sprite = new FastShooterProjectile(this, x, y, ResourceManager.getInstance().peaLoader.createRotatedTiledRegion(11, 2, 1), ResourceManager.getInstance().vboManager);
        if(gameScene != null)
            gameScene.attachChild(sprite);
        startMove();
    }

    @Override
    public void startAttack(Zombie zombie) {
        super.startAttack(zombie);
        animate(fireDurations, firstFrame, lastFrame, false, new FastShooterFrameListener(this));
    }

    public void animateFrames(boolean pReverse) {
        int frames[] = pReverse ? reverseFrames : forwardFrames;
        // Plays the idle frames once in the chosen direction. The toggle listener then starts the
        // opposite direction, so the idle animation loops back and forth.
        animate(idleDurations, frames, false, new FastShooterToggleListener(this, pReverse));
    }

    public void startMove() {
        // The pool is created on the first shot and then reused for every later projectile.
        if(modifierPool == null)
            modifierPool = new FastShooterModifierPool(this);
        mover = modifierPool.obtainPoolItem();
        resetMover();
        sprite.registerEntityModifier(mover);
    }

    @Override
    public void bite() {
        super.bite();
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // Targeting runs only while the shooter is alive and has no target, so a locked target is
        // kept until it dies.
        if(gameScene != null && health > 0 && target == null) {
            List list = gameScene.lanes[row];
            if(!list.isEmpty()) {
                // First live zombie in this lane that is not behind the shooter
                for(int i = 0; i < list.size(); i++) {
                    target = (Zombie)list.get(i);
                    if(target == null || target.getX() < getX() || target.health <= 0)
                        target = null;
                    else
                        break;
                }

            }
            if(target != null) {
                startAttack(target);
                // The first target creates a two-second repeating timer; later targets rearm that
                // same timer instead of registering another one.
                if(fireTimer == null) {
                    fireTimer = new TimerHandler(2.0F, true, new FastShooterFireTimer(this));
                    registerUpdateHandler(fireTimer);
                } else {
                    fireTimer.setAutoReset(true);
                    fireTimer.reset();
                }
            }
        }
        if(target != null && target.health < 1) {
            setCurrentTileIndex(3);
            // attackers.remove reads getTarget, so it must run before target is nulled. Turning
            // off auto reset lets the timer fire once more and then stop.
            attackers.remove(getTarget());
            target = null;
            fireTimer.setAutoReset(false);
            animateFrames(false);
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    public FastShooter(float pX, float pY, GameScene pGameScene, int row, int col) {
        super(pX, pY, ResourceManager.getInstance().peaLoader.combineTiledRegions(new int[] {
            3, 2
        }, new int[] {
            7, 6
        }, new int[] {
            1, 2
        }), ResourceManager.getInstance().vboManager, row, col, pGameScene);
        // Starts on tile 3 with 5 health and 1 damage per hit, then begins the idle ping-pong.
        setCurrentTileIndex(3);
        health = 5;
        damage = 1;
        firstFrame = 13;
        lastFrame = 18;
        animateFrames(false);
        setScale(1.0F);
    }
}
