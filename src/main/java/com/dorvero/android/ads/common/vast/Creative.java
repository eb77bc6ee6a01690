/*
 * Holds a creative's impression list and its single linear part.
 */
package com.dorvero.android.ads.common.vast;

import java.util.List;

public final class Creative {

	public List<Impression>	impressions;
	public Linear			linear;
}
