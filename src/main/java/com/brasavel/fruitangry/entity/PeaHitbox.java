/*
 * Shot sprite for a heavy zombie that, on each update, checks the zombies in the owner's lane for
 * overlap and deals the owner's damage to the first one it touches. A kill makes the owner stop,
 * rest on tile 3 and drop its target, and any hit hides the shot and queues its removal.
 */
package com.brasavel.fruitangry.entity;

import com.brasavel.fruitangry.scene.ResourceManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class PeaHitbox extends Sprite {

	PeaHitbox(HeavyZombie pOwner, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager vbo) {
		super(pX, pY, pTextureRegion, vbo);
		owner = pOwner;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		for(int i = 0; i < owner.gameScene.lanes[owner.row].size();i++){
			Zombie zombie = (Zombie) owner.gameScene.lanes[owner.row].get(i);
			if(zombie != null){
				// Hiding the hitbox on the first hit makes isVisible false, so the rest of the
				// loop hits no further zombie in the same update.
				if (this.collidesWith(zombie) && isVisible() ) {
					zombie.takeDamage(owner.damage);
					if (zombie.health < 1) {
						owner.stopAnimation();
						owner.setCurrentTileIndex(3);
						owner.attackers.remove(owner.target);
						owner.target = null;
					}
					setVisible(false);
					// Removal is queued on the update thread so the hitbox is not detached while
					// it is still inside its own update.
					ResourceManager.getInstance().engine.runOnUpdateThread(new HitboxRemover(this));
				}
			}
			
		}
		
		
		super.onManagedUpdate(pSecondsElapsed);
	}
	final HeavyZombie owner;

}
