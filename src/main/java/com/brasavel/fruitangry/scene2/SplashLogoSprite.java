/*
 * Splash logo sprite that turns on OpenGL dithering for its own rendering.
 */
package com.brasavel.fruitangry.scene2;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class SplashLogoSprite extends Sprite
{
  final SplashScene scene;

  SplashLogoSprite(SplashScene splashScene, float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager)
  {
    super(x, y, textureRegion, vertexBufferObjectManager);
    this.scene = splashScene;
  }

  @Override
  protected void preDraw(GLState glState, Camera camera)
  {
    // The base preDraw runs first to set up the GL state; enabling dithering afterward means it is
    // active when the logo is drawn.
    super.preDraw(glState, camera);
    glState.enableDither();
  }
}
