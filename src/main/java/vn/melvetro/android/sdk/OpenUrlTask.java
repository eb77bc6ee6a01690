package vn.melvetro.android.sdk;

import android.content.Intent;
import android.net.Uri;

final class OpenUrlTask implements Runnable {
	private MelvetroMraidView owner;
	private final String url;

	OpenUrlTask(MelvetroMraidView owner, String url) {
		super();
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void run() {
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
		if (MelvetroMraidView.canOpenIntent(owner, intent)) {
			owner.getContext().startActivity(intent);
		}
	}

}
