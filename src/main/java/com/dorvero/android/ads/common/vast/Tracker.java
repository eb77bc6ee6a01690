/*
 * Wraps a single tracker string value that the constructor sets.
 */
package com.dorvero.android.ads.common.vast;

public final class Tracker {
	public String	value;

	public Tracker(String value) {
		this.value = value;
	}
}
