/*
 * Splash scene that shows one logo sprite centered on the screen. release detaches and disposes
 * both that sprite and the scene itself, so build must have run before release.
 */
package com.brasavel.fruitangry.scene2;

import com.brasavel.fruitangry.MainGame;
import com.brasavel.fruitangry.base.BaseScene;
import com.brasavel.fruitangry.scene.SceneType;

import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene
{
  private Sprite splashSprite;

  @Override
  public void build()
  {
    createSplashSprite();
  }

  @Override
  public void refresh()
  {
  }

  @Override
  public SceneType getMenu()
  {
    return SceneType.SCENE_SPLASH;
  }

  @Override
  public void release()
  {
    this.splashSprite.detachSelf();
    this.splashSprite.dispose();
    detachSelf();
    dispose();
  }

  public void createSplashSprite()
  {
    this.splashSprite = new SplashLogoSprite(this, 0.0F, 0.0F, this.resources.splashRegion, this.vertexBufferManager);
    // For example, an 800-wide screen and a 400-wide sprite give x = 400 - 200 = 200.
    this.splashSprite.setPosition(MainGame.screenWidth / 2 - this.splashSprite.getWidth() / 2.0F, MainGame.screenHeight / 2 - this.splashSprite.getHeight() / 2.0F);
    attachChild(this.splashSprite);
  }
}
