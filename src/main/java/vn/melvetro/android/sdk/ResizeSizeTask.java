package vn.melvetro.android.sdk;

final class ResizeSizeTask implements Runnable {
	private MelvetroMraidView owner;

	ResizeSizeTask(MelvetroMraidView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		MelvetroMraidView.showInContainer(owner, owner.resizeProperties.width, owner.resizeProperties.height, MelvetroMraidView.STATE_RESIZED);
	}

}
