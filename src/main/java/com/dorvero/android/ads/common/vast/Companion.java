/*
 * Stores one companion as a plain key and value string pair.
 */
package com.dorvero.android.ads.common.vast;

public final class Companion {

	public String	key;
	public String	value;
}
