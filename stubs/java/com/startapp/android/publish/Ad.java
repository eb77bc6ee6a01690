// Stand-in for StartApp (com.startapp.android.publish): an ad, with the reason its load failed.
package com.startapp.android.publish;

public class Ad {
	private final String reason;

	Ad(String reason) {
		this.reason = reason;
	}

	public String getErrorMessage() {
		return reason;
	}
}
