/*
 * Holds one parsed ad's identifier, title and list of creatives.
 */
package com.dorvero.android.ads.common.vast;

import java.util.List;

public final class Ad {
	public String			id;
	public String			title;
	public List<Creative>	creatives;
}
