/*
 * Detaches the given unit from the scene when run; ZombieBase.die queues it on the update thread.
 */
package com.brasavel.fruitangry.entity;

class DetachZombieTask implements Runnable {
	final ZombieBase zombie;

	DetachZombieTask(ZombieBase zombie) {
		this.zombie = zombie;
	}

	@Override
	public void run() {
		this.zombie.detachSelf();
	}		
}
