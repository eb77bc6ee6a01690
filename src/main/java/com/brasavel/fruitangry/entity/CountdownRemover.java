/*
 * Removes a finished zombie from the scene and from its lane list, then takes one heart from the
 * player.
 */
package com.brasavel.fruitangry.entity;

class CountdownRemover implements Runnable {
    final ZombieWalkListener owner;

    CountdownRemover(ZombieWalkListener pListener) {
        super();
        owner = pListener;
    }

    @Override
    public void run() {
        owner.zombie.detachSelf();
        owner.zombie.scene.lanes[owner.zombie.row].remove(owner.zombie);
        owner.zombie.scene.hearts--;
        owner.zombie.scene.heartText.setText(owner.zombie.scene.hearts + "");
        // Example: hearts at 1 drops to 0, so the lose menu opens.
        if(owner.zombie.scene.hearts <= 0)
            owner.zombie.scene.showLoseMenu();
    }
}
