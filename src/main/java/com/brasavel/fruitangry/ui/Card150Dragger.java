/*
 * Hidden copy of the 150-sun bar card that tracks the finger while dragging. On release over an
 * empty cell it adds a PeaShooter to the grid and the scene, subtracts 150 sun, refreshes the sun
 * display and plays the planting sound.
 */
package com.brasavel.fruitangry.ui;

import com.brasavel.fruitangry.entity.PeaShooter;
import com.brasavel.fruitangry.entity.SelectableSprite;
import com.brasavel.fruitangry.scene.ResourceManager;
import com.brasavel.fruitangry.scene2.GameScene;

import org.andengine.input.touch.TouchEvent;

class Card150Dragger extends PeaShooter {
    private final GameScene gameScene;
    final PlantBar plantBar;

    Card150Dragger(PlantBar pPlantBar, float x, float y, GameScene gameScene, final int col, final int row, final GameScene pGameScene) {
        super(x, y, gameScene, col, row);


        this.plantBar = pPlantBar;
        this.gameScene = pGameScene;
    }
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float localX, final float localY) {
        SelectableSprite.selectedCard = null;

        // Below 150 sun nothing moves or shows, but the touch is still consumed by the true
        // return.
        if (plantBar.sun >= 150) {
            if (pSceneTouchEvent.isActionDown()) {
                setVisible(true);
            }

            // Keeps the sprite centred under the finger on every event type.
            setPosition(
                    pSceneTouchEvent.getX() - getWidth() / 2,
                    pSceneTouchEvent.getY() - getHeight() / 2);

            // Uses the C preview pair; this call stores the snapped row and col on plantBar for
            // the drop below.
            plantBar.updateDragTarget(gameScene, gameScene.dragPlantC, gameScene.previewPlantC);

            if (pSceneTouchEvent.isActionUp()) {
                setVisible(false);
                // Resetting happens first, so the copy returns to its bar position even when the
                // drop is refused.
                plantBar.resetDragSprite(this, plantBar.card150);
                // Vérifier que la case est dans la grille
                if (!gameScene.previewPlantC.isVisible()) return true;
                if (gameScene.grid[plantBar.row][plantBar.col] != null) return true; // Case occupée

                // Ajouter la plante à la grille
                PeaShooter gunnerZombie = new PeaShooter(
                        gameScene.previewPlantC.getX(),
                        gameScene.previewPlantC.getY(), gameScene, plantBar.row, plantBar.col);
                // Marking the cell stops a second drop there, because the occupied check reads
                // this slot.
                gameScene.grid[plantBar.row][plantBar.col] = gunnerZombie; // Marquer la case comme occupée
                gameScene.attachChild(gunnerZombie);
                // Déduire le coût ( 150)
                plantBar.sun -= 150;
                plantBar.updateSunDisplay(plantBar.sun);
                gameScene.previewPlantC.setVisible(false);
                ResourceManager.getInstance().soundManager.playSound("fxplant.ogg");

            }
        }
        return true;
    }
}
