package com.brasavel.fruitangry.ui;

import com.brasavel.fruitangry.entity.SelectableSprite;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ShovelButton extends SelectableSprite {
    final PlantBar plantBar;

    ShovelButton(PlantBar aThis, float pX, float pY, int tileType, VertexBufferObjectManager vbom, int requiredLevel, int cost) {
        super(pX, pY, tileType, vbom, requiredLevel, cost);


        this.plantBar = aThis;
    }

}
