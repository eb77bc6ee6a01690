/*
 * A shooter's projectile that, on every update, tests each entry in its shooter's lane for
 * overlap. On a hit it damages and slows the zombie, hides itself and posts its own removal. If
 * the hit drops the zombie's health below 1, it also resets the shooter's tile, drops the target
 * from attackers, clears the target and stops the shoot timer repeating.
 */
package com.brasavel.fruitangry.entity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.brasavel.fruitangry.scene.ResourceManager;

class Projectile extends Sprite {

    final Shooter shooter;

    Projectile(Shooter pShooter,float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        shooter = pShooter;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // The lane is read from the shooter's current row on every pass, and its entries are cast
        // to Zombie.
        for (int i = 0; i < this.shooter.gameScene.lanes[shooter.row].size(); i++) {
           Zombie zombie = (Zombie) this.shooter.gameScene.lanes[shooter.row].get(i);

            // The isVisible check stops a second hit in the same pass, because the first hit hides
            // the projectile before the loop moves on.
            if (zombie != null && this.collidesWith(zombie) && this.isVisible()) {
                zombie.takeDamage(shooter.damage);

                zombie.slowDown();
                if (zombie.health < 1) {
                    this.shooter.setCurrentTileIndex(3);
                    this.shooter.attackers.remove(shooter.target);
                    this.shooter.target = null;
                    this.shooter.shootTimer.setAutoReset(false);
                }
                this.setVisible(false);
             ResourceManager.getInstance().engine.runOnUpdateThread(new ShooterProjectileRemover(this));
            }
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
   
}
