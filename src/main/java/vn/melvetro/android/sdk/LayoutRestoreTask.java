package vn.melvetro.android.sdk;

final class LayoutRestoreTask implements Runnable {
	private MelvetroMraidView owner;

	LayoutRestoreTask(MelvetroMraidView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		MelvetroMraidView.performClose(owner);
	}

}
