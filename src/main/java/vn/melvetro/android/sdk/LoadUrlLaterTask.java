package vn.melvetro.android.sdk;

final class LoadUrlLaterTask implements Runnable {
	private MelvetroMraidView owner;
	private final String url;

	LoadUrlLaterTask(MelvetroMraidView owner, String url) {
		super();
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void run() {
		owner.loadUrl(url);
	}

}
