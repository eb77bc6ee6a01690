package com.brasavel.fruitangry.entity;

import com.brasavel.fruitangry.scene.ResourceManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class PeaHitbox extends Sprite {

	PeaHitbox(HeavyZombie pPea, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager vbo) {
		super(pX, pY, pTextureRegion, vbo);
		pea = pPea;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		for(int i = 0; i < pea.gameScene.lanes[pea.row].size();i++){
			Zombie zombie = (Zombie) pea.gameScene.lanes[pea.row].get(i);
			if(zombie != null){
				if (this.collidesWith(zombie) && isVisible() ) {
					zombie.takeDamage(pea.damage);
					if (zombie.health < 1) {
						pea.stopAnimation();
						pea.setCurrentTileIndex(3);
						pea.attackers.remove(pea.target);
						pea.target = null;
					}
					setVisible(false);
					ResourceManager.getInstance().engine.runOnUpdateThread(new HitboxRemover(this));
				}
			}
			
		}
		
		
		super.onManagedUpdate(pSecondsElapsed);
	}
	final HeavyZombie pea;

}
