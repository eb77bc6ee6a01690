/*
 * A unit that alternates forward and reverse idle animations until a live enemy appears at or to
 * the right of it in its own lane. While it has no target, each update scans gameScene.lanes[row];
 * a match starts the attack animation and a repeating 2-second shoot timer. ShootListener calls
 * spawnBall at attack frame 5, and that Projectile flies right to x 1320 on a pooled PooledMove at
 * 400 px/s. The target, attackers, shootTimer and current tile are shared with Projectile, which
 * clears them when its hit kills the target.
 */
package com.brasavel.fruitangry.entity;

import java.util.List;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.pool.GenericPool;

import com.brasavel.fruitangry.scene.ResourceManager;
import com.brasavel.fruitangry.scene2.GameScene;

public class Shooter extends ZombieBase {

    long[] idleFrameDurations;
    long[] shootFrameDurations;
    int[] forwardFrames;
    int[] reverseFrames;

    public Shooter(float pX, float pY, GameScene gameScene,int row,int col) {
        super(pX, pY, ResourceManager.getInstance().peaLoader.combineTiledRegions(new int[]{4, 1}, new int[]{7, 6}, new int[]{1, 2}),
                ResourceManager.getInstance().vboManager,row,col,gameScene);
        // Seven durations, one for each of the seven entries in forwardFrames and reverseFrames.
        idleFrameDurations = new long[]{100, 100, 100, 100, 100, 100,100};
        shootFrameDurations = new long[]{100, 100, 100, 100,100,100};
        forwardFrames = new int[]{0,1,2, 3, 4, 5,6};
        reverseFrames = new int[]{6,5,4, 3, 2, 1,0};
        setCurrentTileIndex(3);
        this.health = 5;
        this.damage = 1;
        this.firstFrame = 13;
        // Attack frames 13 to 18 make six frames, matching the six entries of shootFrameDurations.
        this.lastFrame = 18;
        animateDirection(false);
        setScale(1);
    }
    
    private Zombie getTarget(){
        return target;
    }
    private final float speed = 400;
    private MoveModifier moveModifier;
    private GenericPool<MoveModifier> modifierPool;

    /**
     * Holds only the latest projectile; resetMove and startMove act on this field, so spawnBall
     * assigns it before calling startMove.
     */
    Sprite ball;
    /**
     * Reuses the pooled modifier. Its duration comes from computeDuration, x runs from the ball's
     * current x to 1320, and y stays the same, so the flight is horizontal.
     */
    private void resetMove()
    {
        moveModifier.reset(computeDuration(ball.getX(), 1320),
                ball.getX(), 1320,
                ball.getY(), ball.getY());
    }
    
     /**
      * Returns seconds to cover the gap at speed px/s. Example: a ball at x 320 heading to 1320
      * gives 1000 / 400 = 2.5 s.
      */
     public float computeDuration(float position, float centerPosition)
    {
        float distance = centerPosition - position;
        return (distance / speed);
    }

    /**
     * Created with the first target and reused afterwards. Auto-reset is switched off whenever the
     * target dies, here or in Projectile, and switched back on with the next target.
     */
    TimerHandler shootTimer;

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {

        // The search runs only while the shooter is alive, belongs to a scene and has no target.
        // Preview instances built with a null scene never search.
        if (gameScene != null && health > 0 && target == null) {
            List list = gameScene.lanes[row];
            if (!list.isEmpty()) {
                // Takes the first lane entry that is non-null, not left of this shooter and not
                // dying. Each rejected entry resets target to null, so the loop ends with null
                // when nothing qualifies.
                for (int i = 0; i < list.size(); i++) {
                    target = (Zombie) list.get(i);
                    if (target != null && target.getX() >= getX()) {
                        if (target.state != Zombie.STATE_DYING) {
                            break;
                        }
                    }
                    target = null;
                }                
            }

            if (target != null) {

                startAttack(target);
                // The second branch re-arms the existing timer so that a new target restarts a
                // full 2-second cycle.
                if(shootTimer ==null)
                {
                     shootTimer = new TimerHandler(2f, true,new ShootTimerCallback(this));
                     registerUpdateHandler(shootTimer);
                }else{
                    shootTimer.setAutoReset(true);
                    shootTimer.reset();
                }
               
            }
        }
        // Covers a target that died from something other than this shooter's projectile: it goes
        // back to tile 3, drops the target from attackers and stops the timer repeating.
        if(target!=null && target.health<1){
            setCurrentTileIndex(3);
            this.attackers.remove(getTarget());
            target = null;
            shootTimer.setAutoReset(false);
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    void spawnBall() {
        ball = null;
        // Places the projectile 20 px right of the shooter's horizontal center and 25 px above its
        // vertical center.
        ball = new Projectile(this,20 + (getX()+ this.getWidth() / 2), this.getY() + (this.getHeight()/ 2)-25, ResourceManager.getInstance().peaLoader.getRegion(12), ResourceManager.getInstance().vboManager);
        if (gameScene != null) {
            gameScene.attachChild(ball);
        }
        startMove();
    }

    @Override
    public void startAttack(Zombie zombie) {
        super.startAttack(zombie);
        // Plays frames firstFrame to lastFrame once. ShootListener fires at frame 5 and switches
        // back to idle when the animation finishes.
        animate(shootFrameDurations, firstFrame, lastFrame, false, new ShootListener(this));
    }

    public void animateDirection(boolean pReverse) {
        // Either direction plays seven 100 ms frames, so each pass lasts 700 ms before
        // DirectionListener starts the opposite one.
        int[] frames = pReverse ? reverseFrames : forwardFrames;

        animate(idleFrameDurations, frames, false, new DirectionListener(this, pReverse));
    }

    public void startMove() {
        if (modifierPool == null) {
            modifierPool = new ModifierPool(this);
        }
        // Pool items start with zero values, so resetMove must run before the modifier is
        // registered on the ball.
        moveModifier = modifierPool.obtainPoolItem();

        resetMove();


        ball.registerEntityModifier(moveModifier);
    }

    @Override
    public void bite() {
        super.bite();
    }
}
