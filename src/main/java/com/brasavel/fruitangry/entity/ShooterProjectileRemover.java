/*
 * A Runnable posted to the engine's update thread. It strips a projectile's entity modifiers and
 * update handlers, then detaches it from its parent.
 */
package com.brasavel.fruitangry.entity;

class ShooterProjectileRemover implements Runnable {

    final Projectile projectile;

    ShooterProjectileRemover(Projectile pProjectile) {
        this.projectile = pProjectile;
    }

    @Override
    public void run() {
        this.projectile.clearEntityModifiers();
        this.projectile.clearUpdateHandlers();
        this.projectile.detachSelf();

    }
}
