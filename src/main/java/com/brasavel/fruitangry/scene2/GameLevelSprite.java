/*
 * A sprite tied to a GameScene that turns on OpenGL dithering for its own drawing.
 */
package com.brasavel.fruitangry.scene2;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class GameLevelSprite extends Sprite
{
  final GameScene scene;

  GameLevelSprite(GameScene gameScene, float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager)
  {
    super(x, y, textureRegion, vertexBufferObjectManager);
    this.scene = gameScene;
  }

  @Override
  protected void preDraw(GLState glState, Camera camera)
  {
    // Dithering is enabled after the base preDraw has set up the GL state, so it is in effect when
    // this sprite's vertices are drawn.
    super.preDraw(glState, camera);
    glState.enableDither();
  }
}
