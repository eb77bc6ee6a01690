package vn.melvetro.android.sdk;

final class CommandTask implements Runnable {
	private MelvetroMraidView owner;
	private final String command;

	CommandTask(MelvetroMraidView owner, String command) {
		super();
		this.owner = owner;
		this.command = command;
	}

	@Override
	public final void run() {
		MelvetroMraidView.addCalendarEvent(owner, command);
	}

}
