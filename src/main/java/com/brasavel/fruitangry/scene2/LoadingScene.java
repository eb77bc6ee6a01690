/*
 * Loading screen that shows one sprite, taken from the pause texture region, at the origin.
 * Because release detaches every child, a later build attaches a fresh sprite.
 */
package com.brasavel.fruitangry.scene2;

import com.brasavel.fruitangry.base.BaseScene;
import com.brasavel.fruitangry.scene.SceneType;

public class LoadingScene extends BaseScene
{
  @Override
  public void build()
  {
    attachLoadingSprite();
  }

  @Override
  public void refresh()
  {
  }

  @Override
  public SceneType getMenu()
  {
    return SceneType.SCENE_LOADING;
  }

  @Override
  public void release()
  {
    detachChildren();
  }

  public void attachLoadingSprite()
  {
    attachChild(new LoadingSprite(this, 0.0F, 0.0F, this.resources.pauseRegion, this.vertexBufferManager));
  }
}
