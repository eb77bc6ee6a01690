/*
 * Listener on a zombie's walk modifier. Each start of the walk loops the walk frames with a hat
 * listener. A finish counts as reaching the house only if the zombie ended exactly at LOSE_X while
 * still walking and alive.
 */
package com.brasavel.fruitangry.entity;

import android.util.Log;

import com.brasavel.fruitangry.scene.ResourceManager;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.IModifier.IModifierListener;

class ZombieWalkListener implements IModifierListener<IEntity> {

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		onWalkFinished(pModifier, pItem);
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		onWalkStarted(pModifier, pItem);
	}

	void onWalkFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		// A walk unregistered early for an attack does not finish, and a dead zombie fails the
		// health test, so neither is counted here.
		if (zombie.getX() == Zombie.LOSE_X && zombie.state == Zombie.STATE_WALKING && zombie.health > 0) {
			// This lowers the same wave counter as a death, so a zombie reaching the house also
			// moves the game toward the level-won check.
			zombie.scene.waveState--;
			if (zombie.scene.waveState == 1)
				this.zombie.scene.onLevelWon();
			Log.e("number_zombie_live", zombie.scene.waveState + "    " + zombie.row + "    " + zombie.type);
			// The new state stops onManagedUpdate from starting an attack, and the
			// CountdownRemover runs on the update thread.
			zombie.state = Zombie.STATE_REACHED_HOUSE;
			   ResourceManager.getInstance().engine.runOnUpdateThread(new CountdownRemover(this));
		}
	}

	void onWalkStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		zombie.animate(zombie.walkFrameDurations, zombie.walkFirstFrame, zombie.walkLastFrame, true, new ZombieHatAnimationListener(this));
	}
	
	ZombieWalkListener(Zombie pZombie) {
		zombie = pZombie;
	}

	final Zombie zombie;
}
