package vn.melvetro.android.sdk;

final class SafeRunnable implements Runnable {
	private MelvetroMraidView owner;
	private final Runnable task;

	SafeRunnable(MelvetroMraidView owner, Runnable task) {
		super();
		this.owner = owner;
		this.task = task;
	}

	@Override
	public final void run() {
		try {
			task.run();
		} catch (Exception e) {

		}
	}

}
