/*
 * Main menu scene. build starts the day music, loads the default shared preferences and lays out a
 * background, a logo and two buttons whose touch handlers use the prefs fields. refresh redraws
 * nothing: it releases the sound pool and ends the process.
 */
package com.brasavel.fruitangry.scene2;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

import com.brasavel.fruitangry.base.BaseScene;
import com.brasavel.fruitangry.scene.SceneType;

public class MenuScene2 extends BaseScene
{
  SharedPreferences prefs;
  SharedPreferences.Editor prefsEditor;

  @Override
  public void build()
  {
    this.resources.dayMusic.play();
    // This must be set before any button is touched, because NewGameButtonSprite edits these
    // preferences.
    this.prefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
    buildMenu();
  }

  @Override
  public void refresh()
  {
    this.resources.soundManager.soundPool.release();
    System.exit(0);
  }

  @Override
  public SceneType getMenu()
  {
    return SceneType.SCENE_MENU;
  }

  @Override
  public void release()
  {
  }

  public void buildMenu()
  {
    attachChild(new MenuBackgroundSprite(this, 0.0F, 0.0F, this.resources.mainScreenRegion, this.vertexBufferManager));
    Sprite logoSprite = new MenuLogoSprite(this, 200.0F, 0.0F, this.resources.commonLoader.getRegion(6), this.vertexBufferManager);
    TextureRegion buttonRegion = this.resources.commonLoader.getRegion(2);
    // The button is centered on the logo's horizontal midpoint and starts halfway down the logo;
    // for example, a logo at x 200 that is 400 wide, with a 100-wide button, gives x 350.
    SoundButtonSprite soundButtonSprite = new SoundButtonSprite(this, logoSprite.getX() + logoSprite.getWidth() / 2.0F - buttonRegion.getWidth() / 2.0F, logoSprite.getHeight() / 2.0F, buttonRegion, this.vertexBufferManager);
    NewGameButtonSprite newGameButtonSprite = new NewGameButtonSprite(this, soundButtonSprite.getX(), 20.0F + (soundButtonSprite.getY() + soundButtonSprite.getHeight()), this.resources.commonLoader.getRegion(8), this.vertexBufferManager);
    attachChild(soundButtonSprite);
    attachChild(newGameButtonSprite);
    // Because the logo is attached last, it draws over both buttons where they overlap.
    attachChild(logoSprite);
    registerTouchArea(newGameButtonSprite);
    registerTouchArea(soundButtonSprite);
  }
}
