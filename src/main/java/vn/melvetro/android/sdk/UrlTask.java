package vn.melvetro.android.sdk;

final class UrlTask implements Runnable {
	private MelvetroMraidView owner;
	private final String url;

	UrlTask(MelvetroMraidView owner, String url) {
		super();
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void run() {
		MelvetroMraidView.downloadPicture(owner,url);
	}

}
