/*
 * Timer step that grows finishText by one scale unit per tick. Once the scale reaches exactly 5,
 * it shows the level intro text as levelPrefix plus level + 1 (level 0 shows 1) and restarts
 * introTimer. Otherwise it restarts endTimer while level is below 50.
 */
package com.brasavel.fruitangry.scene2;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class ScaleTimerCallback implements ITimerCallback
{
  final GameScene scene;

  ScaleTimerCallback(GameScene gameScene)
  {
    this.scene = gameScene;
  }

  @Override
  public void onTimePassed(TimerHandler timerHandler)
  {
    this.scene.finishText.setScale(1.0F + this.scene.finishText.getScaleX());
    if (this.scene.finishText.getScaleX() == 5.0F)
    {
      this.scene.levelIntroText.setVisible(true);
      this.scene.levelIntroText.setScale(5.0F);
      this.scene.levelIntroText.setText(this.scene.levelPrefix + (1 + this.scene.level));
      this.scene.introTimer.reset();
      this.scene.finishText.setVisible(false);
      return;
    }
    if (this.scene.level < 50)
    {
      this.scene.endTimer.reset();
    }
  }
}
