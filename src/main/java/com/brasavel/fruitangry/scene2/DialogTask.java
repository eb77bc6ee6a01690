/*
 * Shows an ExitDialog through the AsyncTask lifecycle. onPreExecute builds the dialog on the UI
 * thread, doInBackground only returns a fixed string on a worker thread, and onPostExecute then
 * shows the dialog back on the UI thread.
 */
package com.brasavel.fruitangry.scene2;

import android.os.AsyncTask;

import com.ads.helper.ExitDialog;

class DialogTask extends AsyncTask
{
  ExitDialog dialog;
  final GameScene scene;

  DialogTask(GameScene gameScene)
  {
    this.scene = gameScene;
  }

  protected String runTask(String[] params)
  {
    return "Executed";
  }

  protected void showDialog(String result)
  {
    this.dialog.show();
  }

  @Override
  protected Object doInBackground(Object[] params)
  {
    return runTask((String[])params);
  }

  @Override
  protected void onPostExecute(Object result)
  {
    showDialog((String)result);
  }

  @Override
  protected void onPreExecute()
  {
    this.dialog = new ExitDialog(GameScene.instance.activity, this.scene.engine, this.scene.helper);
  }
}
