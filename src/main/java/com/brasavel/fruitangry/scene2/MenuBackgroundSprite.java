/*
 * Background sprite of the main menu that switches on OpenGL dithering each time it is drawn.
 */
package com.brasavel.fruitangry.scene2;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class MenuBackgroundSprite extends Sprite
{
  final MenuScene2 scene;

  MenuBackgroundSprite(MenuScene2 menuScene, float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager)
  {
    super(x, y, textureRegion, vertexBufferObjectManager);
    this.scene = menuScene;
  }

  @Override
  protected void preDraw(GLState glState, Camera camera)
  {
    // The base setup must come first; enabling dithering afterward makes it active for the
    // background's own draw call.
    super.preDraw(glState, camera);
    glState.enableDither();
  }
}
