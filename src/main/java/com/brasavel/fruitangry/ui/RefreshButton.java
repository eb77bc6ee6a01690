/*
 * Button sprite that refreshes the GameScene when pressed; PlantBar creates it, attaches it to the
 * scene and registers it as a touch area.
 */
package com.brasavel.fruitangry.ui;

import com.brasavel.fruitangry.scene2.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class RefreshButton extends Sprite {
    private final GameScene gameScene;
    final PlantBar plantBar;

    RefreshButton(PlantBar pPlantBar, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, final GameScene gameScene) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);


        this.plantBar = pPlantBar;
        this.gameScene = gameScene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only the down event refreshes, so one tap refreshes once; the event then goes to
        // Sprite's own handler, and its result is returned.
        if (pSceneTouchEvent.isActionDown()) {
            gameScene.refresh();
        }
        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
