/*
 * Names a group of tracking events and holds its tracker list.
 */
package com.dorvero.android.ads.common.vast;

import java.util.List;

public final class TrackingEvents {
	public String			name;
	public List<Tracker>	events;
}
