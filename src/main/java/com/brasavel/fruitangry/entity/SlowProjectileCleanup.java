/*
 * Runs on the update thread after a slow projectile hits something or ends its flight. It clears
 * the projectile's modifiers and handlers, then detaches it.
 */
package com.brasavel.fruitangry.entity;

class SlowProjectileCleanup implements Runnable {
    final SlowShooterProjectile owner;

    @Override
    public void run() {
        owner.clearEntityModifiers();
        owner.clearUpdateHandlers();
        owner.detachSelf();
    }

    SlowProjectileCleanup(SlowShooterProjectile pProjectile) {
        super();
        owner = pProjectile;
    }
}
