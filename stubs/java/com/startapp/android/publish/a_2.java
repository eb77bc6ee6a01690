// Stand-in for StartApp (com.startapp.android.publish): an ad, with the reason its load failed.
package com.startapp.android.publish;

public class a_2 {
	private final String reason;

	a_2(String reason) {
		this.reason = reason;
	}

	public String b() {
		return reason;
	}
}
