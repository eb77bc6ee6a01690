/*
 * Hidden copy of the 100-sun bar card that follows the finger during a drag. On release over a
 * free grid cell it places a HeavyZombie in the cell that PlantBar.updateDragTarget last computed,
 * pays 100 sun and plays the planting sound.
 */
package com.brasavel.fruitangry.ui;

import com.brasavel.fruitangry.entity.HeavyZombie;
import com.brasavel.fruitangry.entity.SelectableSprite;
import com.brasavel.fruitangry.scene.ResourceManager;
import com.brasavel.fruitangry.scene2.GameScene;

import org.andengine.input.touch.TouchEvent;

class Card100Dragger extends HeavyZombie {
    private final GameScene gameScene;
    final PlantBar plantBar;

    Card100Dragger(PlantBar pPlantBar, float x, float y, GameScene gameScene, final int col, final int row, final GameScene pGameScene) {
        super(x, y, gameScene, col, row);


        this.plantBar = pPlantBar;
        this.gameScene = pGameScene;
    }
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float localX, final float localY) {
        SelectableSprite.selectedCard = null;

        // While sun is under 100, every touch is ignored, yet the method still returns true and so
        // consumes it.
        if (plantBar.sun >= 100) {
            if (pSceneTouchEvent.isActionDown()) {
                setVisible(true);
            }

            // Centres the sprite on the finger for down, move and up alike.
            setPosition(
                    pSceneTouchEvent.getX() - getWidth() / 2,
                    pSceneTouchEvent.getY() - getHeight() / 2);

            // Snaps the preview to a cell and stores that cell's row and col in plantBar, which
            // the release step reads.
            plantBar.updateDragTarget(gameScene, gameScene.dragPlantB, gameScene.previewPlantB);

            if (pSceneTouchEvent.isActionUp()) {
                setVisible(false);
                // Sends the copy back over its bar card before any early return, so a rejected
                // drop still resets it.
                plantBar.resetDragSprite(this, plantBar.card100);
                // Vérifier que la case est dans la grille
                if (!gameScene.previewPlantB.isVisible()) return true;
                if (gameScene.grid[plantBar.row][plantBar.col] != null) return true; // Case occupée

                // Ajouter la plante à la grille
                HeavyZombie bruiserZombie = new HeavyZombie(
                        gameScene.previewPlantB.getX(),
                        gameScene.previewPlantB.getY(), gameScene, plantBar.row, plantBar.col);
                // The grid slot is filled before the sun is paid, so a later drop on the same cell
                // stops at the occupied check.
                gameScene.grid[plantBar.row][plantBar.col] = bruiserZombie; // Marquer la case comme occupée
                gameScene.attachChild(bruiserZombie);
                // Déduire le coût ( 100)
                plantBar.sun -= 100;
                plantBar.updateSunDisplay(plantBar.sun);
                gameScene.previewPlantB.setVisible(false);
                ResourceManager.getInstance().soundManager.playSound("fxplant.ogg");

            }
        }
        return true;
    }
}
