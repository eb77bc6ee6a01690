package vn.melvetro.android.sdk;

final class ExpandSizeTask implements Runnable {
	private MelvetroMraidView owner;

	ExpandSizeTask(MelvetroMraidView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		MelvetroMraidView.showInContainer(owner, owner.expandProperties.width, owner.expandProperties.height, MelvetroMraidView.STATE_EXPANDED);
	}

}
