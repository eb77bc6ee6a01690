package vn.melvetro.android.sdk;

final class OpenLinkTask implements Runnable {
	private MelvetroMraidView owner;
	private final String url;

	OpenLinkTask(MelvetroMraidView owner, String url) {
		super();
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void run() {
		MelvetroMraidView.startVideoOnUiThread(owner, url);
	}

}
