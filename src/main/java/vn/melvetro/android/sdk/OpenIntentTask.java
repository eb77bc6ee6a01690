package vn.melvetro.android.sdk;

import android.content.Intent;

final class OpenIntentTask implements Runnable {
	private MelvetroMraidView owner;
	private final Intent intent;

	OpenIntentTask(MelvetroMraidView owner, Intent intent) {
		super();
		this.owner = owner;
		this.intent = intent;
	}

	@Override
	public final void run() {
		if (MelvetroMraidView.canOpenIntent(owner, intent)) {
			owner.getContext().startActivity(intent);
		}
	}

}
