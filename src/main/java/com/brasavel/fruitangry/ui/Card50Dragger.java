/*
 * Hidden copy of the 50-sun bar card that is dragged to plant. On release inside the grid on a
 * free cell it creates a ShooterZombie at the preview's snapped position, stores it in the grid,
 * attaches it, charges 50 sun and plays the planting sound.
 */
package com.brasavel.fruitangry.ui;

import com.brasavel.fruitangry.entity.SelectableSprite;
import com.brasavel.fruitangry.entity.ShooterZombie;
import com.brasavel.fruitangry.scene.ResourceManager;
import com.brasavel.fruitangry.scene2.GameScene;

import org.andengine.input.touch.TouchEvent;

class Card50Dragger extends ShooterZombie {
    private final GameScene gameScene;
    final PlantBar plantBar;

    Card50Dragger(PlantBar pPlantBar, float x, float y, GameScene gameScene, final int col, final int row, final GameScene pGameScene) {
        super(x, y, gameScene, col, row);


        this.plantBar = pPlantBar;
        this.gameScene = pGameScene;
    }
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float localX, final float localY) {
        SelectableSprite.selectedCard = null;

        // Needs at least 50 sun; with less, the touch is swallowed by the true return and nothing
        // happens.
        if (plantBar.sun >= 50) {
            if (pSceneTouchEvent.isActionDown()) {
                setVisible(true);
            }

            // Each event re-centres the sprite on the touch point.
            setPosition(
                    pSceneTouchEvent.getX() - getWidth() / 2,
                    pSceneTouchEvent.getY() - getHeight() / 2);

            // Drives preview A and leaves the chosen row and col on plantBar for the release
            // branch.
            plantBar.updateDragTarget(gameScene, gameScene.dragPlantA,gameScene.previewPlantA );

            if (pSceneTouchEvent.isActionUp()) {
                setVisible(false);
                // Puts the copy back above its bar card first, so an early return below still
                // leaves it reset.
                plantBar.resetDragSprite(this, plantBar.card50);
                // Vérifier que la case est dans la grille
                if (!gameScene.previewPlantA.isVisible()) return true;
                if (gameScene.grid[plantBar.row][plantBar.col] != null) return true; // Case occupée

                // Ajouter la plante à la grille
                ShooterZombie zombie = new ShooterZombie(
                        gameScene.previewPlantA.getX(),
                        gameScene.previewPlantA.getY(), gameScene, plantBar.row, plantBar.col);
                // The occupied check above reads this grid slot, so filling it blocks stacking on
                // one cell.
                gameScene.grid[plantBar.row][plantBar.col] = zombie; // Marquer la case comme occupée
                gameScene.attachChild(zombie);
                // Déduire le coût ( 50)
                plantBar.sun -= 50;
                plantBar.updateSunDisplay(plantBar.sun);
                ResourceManager.getInstance().soundManager.playSound("fxplant.ogg");
                gameScene.previewPlantA.setVisible(false);

            }
        }
        return true;
    }
}
