package com.brasavel.fruitangry.entity;

class ProjectileRemover2 implements Runnable {

    final Projectile projectile;

    ProjectileRemover2(Projectile pro) {
        this.projectile = pro;
    }

    @Override
    public void run() {
        this.projectile.clearEntityModifiers();
        this.projectile.clearUpdateHandlers();
        this.projectile.detachSelf();

    }
}
