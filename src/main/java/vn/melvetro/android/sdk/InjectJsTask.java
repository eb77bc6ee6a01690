package vn.melvetro.android.sdk;

final class InjectJsTask implements Runnable {

	private MelvetroMraidView owner;
	private final String script;

	InjectJsTask(MelvetroMraidView owner, String script) {
		super();
		this.owner = owner;
		this.script = script;
	}

	@Override
	public final void run() {
		owner.loadUrl("javascript:" + script);
	}

}
