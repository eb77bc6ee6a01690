/*
 * Runs on the update thread after a fast projectile hits something or ends its flight. It clears
 * the projectile's modifiers and handlers, then detaches it.
 */
package com.brasavel.fruitangry.entity;

class FastProjectileCleanup implements Runnable {
    final FastShooterProjectile owner;

    @Override
    public void run() {
        owner.clearEntityModifiers();
        owner.clearUpdateHandlers();
        owner.detachSelf();
    }

    FastProjectileCleanup(FastShooterProjectile pProjectile) {
        super();
        owner = pProjectile;
    }
}
