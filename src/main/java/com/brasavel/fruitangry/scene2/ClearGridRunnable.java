/*
 * A Runnable that empties the scene's 5-by-9 planting grid. It detaches each occupied cell's
 * entity and sets the cell to null; GameScene.onLevelWon posts it through runOnUpdateThread.
 */
package com.brasavel.fruitangry.scene2;

import com.brasavel.fruitangry.entity.ZombieBase;

class ClearGridRunnable implements Runnable {

    final  GameScene scene;
	ClearGridRunnable(GameScene scene){
		this.scene = scene;
	}
	
	@Override
        public void run() {
            // The bounds 5 and 9 must match the array built in GameScene.createGrid.
            for (int row = 0; row < 5; row++) {
                for (int column = 0; column < 9; column++) {
                    ZombieBase sprite = scene.grid[row][column];
                    if (sprite != null) {
                        sprite.detachSelf();
                        scene.grid[row][column] = null;
                    }
                }
            }
        }

}
