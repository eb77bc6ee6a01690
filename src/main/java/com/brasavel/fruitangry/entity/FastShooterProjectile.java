/*
 * A fast projectile that checks, on each update, the zombies in its shooter's lane for a
 * collision. It deals the shooter's damage to the first zombie it touches.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.brasavel.fruitangry.scene.ResourceManager;

class FastShooterProjectile extends AnimatedSprite {
    final FastShooter owner;

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        for(int i = 0; i < owner.gameScene.lanes[owner.row].size(); i++) {
            Zombie zombie = (Zombie)owner.gameScene.lanes[owner.row].get(i);
            // The visibility check stops a hidden projectile from hitting again in the frames
            // before its queued cleanup detaches it.
            if(zombie != null && collidesWith(zombie) && isVisible()) {
                zombie.takeDamage(owner.damage);
                // A kill resets the shooter much as its own update does: stop animating, release
                // and clear the target, stop the timer repeating and return to idle.
                if(zombie.health < 1) {
                    owner.stopAnimation();
                    owner.attackers.remove(owner.getTarget());
                    owner.target = null;
                    owner.fireTimer.setAutoReset(false);
                    owner.animateFrames(false);
                }
                setVisible(false);
                ResourceManager.getInstance().engine.runOnUpdateThread(new FastProjectileCleanup(this));
                // The break limits each projectile to one zombie, even when several overlap it.
                break;
            }
        }

        super.onManagedUpdate(pSecondsElapsed);
    }

    FastShooterProjectile(FastShooter pShooter, float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
        owner = pShooter;
    }
}
