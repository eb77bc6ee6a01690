package vn.melvetro.android.sdk;

final class LayoutUpdateTask implements Runnable {
	private MelvetroMraidView owner;

	LayoutUpdateTask(MelvetroMraidView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		MelvetroMraidView.applyOrientation(owner);
	}

}
