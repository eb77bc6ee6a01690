/*
 * Menu button that restarts progress. On touch-down it enlarges slightly, overwrites the stored
 * Level, Coin and Heart values with 0, 20 and 15, and starts the game through SceneManager.
 */
package com.brasavel.fruitangry.scene2;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.brasavel.fruitangry.scene.SceneManager;

class NewGameButtonSprite extends Sprite
{
  final MenuScene2 scene;

  NewGameButtonSprite(MenuScene2 menuScene, float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager)
  {
    super(x, y, textureRegion, vertexBufferObjectManager);
    this.scene = menuScene;
  }

  @Override
  public boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY)
  {
    if (touchEvent.isActionDown())
    {
      setScale(1.1F);
      // This uses the preferences that MenuScene2.build loaded, so the scene must already be
      // built. commit writes synchronously, so the reset is stored before startGame runs.
      this.scene.prefsEditor = this.scene.prefs.edit();
      this.scene.prefsEditor.putInt("Level", 0);
      this.scene.prefsEditor.putInt("Coin", 20);
      this.scene.prefsEditor.putInt("Heart", 15);
      this.scene.prefsEditor.commit();
      SceneManager.getInstance().startGame(this.scene.engine);
      return true;
    }
    // Moves and releases fall through to the default Sprite handling.
    return super.onAreaTouched(touchEvent, touchAreaLocalX, touchAreaLocalY);
  }

  @Override
  protected void preDraw(GLState glState, Camera camera)
  {
    super.preDraw(glState, camera);
    glState.enableDither();
  }
}
