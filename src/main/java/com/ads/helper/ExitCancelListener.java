/*
 * Dismisses the exit dialog when its negative button is pressed and takes no other action.
 */
package com.ads.helper;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
	final ExitDialog dialog;

	ExitCancelListener(ExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
