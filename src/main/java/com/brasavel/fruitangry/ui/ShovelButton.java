/*
 * Selectable sprite used as the shovel button; it adds only a PlantBar reference to
 * SelectableSprite.
 */
package com.brasavel.fruitangry.ui;

import com.brasavel.fruitangry.entity.SelectableSprite;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ShovelButton extends SelectableSprite {
    final PlantBar plantBar;

    ShovelButton(PlantBar pPlantBar, float pX, float pY, int tileType, VertexBufferObjectManager vbom, int count, int cost) {
        super(pX, pY, tileType, vbom, count, cost);


        this.plantBar = pPlantBar;
    }

}
