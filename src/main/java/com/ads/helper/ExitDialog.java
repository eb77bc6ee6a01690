/*
 * Builds the exit confirmation dialog. The title comes from a string resource, and the message
 * comes from AdSettings. The yes button is wired to ExitConfirmListener, which receives the engine
 * and ad manager, and the no button is wired to ExitCancelListener.
 */
package com.ads.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;

import com.brasavel.fruitangry.R;

import org.andengine.engine.Engine;

public class ExitDialog extends AlertDialog.Builder {

	public ExitDialog(Context context, Engine engine, final InterstitialAdManager manager) {
		super(context);
		Resources res = context.getResources();

		if (com.ppwdplib.atools.AdSettings.getTitleType() == 1) {
			this.setTitle(res.getString(R.string.title_title_to_exit));
		}
		else {
			this.setTitle(res.getString(R.string.title_title_to_exit));
		}
		
		// A null or whitespace-only configured message falls back to the resource message.
		if (com.ppwdplib.atools.AdSettings.getExitMessage() != null) {
			if (com.ppwdplib.atools.AdSettings.getExitMessage().trim().equals("")){
				this.setMessage(res.getString(R.string.title_to_exit));
			} else {
				this.setMessage(com.ppwdplib.atools.AdSettings.getExitMessage());
			}
		} else {
			this.setMessage(res.getString(R.string.title_to_exit));
		}
		
		// Cancelable, so the back key closes the dialog without showing an ad or leaving the game.
		this.setCancelable(true);
		this.setPositiveButton(res.getString(R.string.title_to_exit_yes),
				new ExitConfirmListener(this, manager, engine));
		this.setNegativeButton(res.getString(R.string.title_to_exit_no),
				new ExitCancelListener(this));
	}

}
