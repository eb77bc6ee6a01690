package vn.melvetro.android.sdk;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	private MelvetroMraidView owner;

	CloseClickListener(MelvetroMraidView owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.close();
	}

}
