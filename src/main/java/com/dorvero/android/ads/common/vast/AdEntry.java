/*
 * Groups an entry id, defaulting to empty, with a wrapper and an ad.
 */
package com.dorvero.android.ads.common.vast;

public final class AdEntry {
	public String	id	= "";

	public Wrapper	wrapper;
	public Ad		ad;
}
