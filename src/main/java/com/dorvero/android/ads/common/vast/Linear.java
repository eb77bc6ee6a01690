/*
 * Groups a linear part's tracking events, media files and companions.
 */
package com.dorvero.android.ads.common.vast;

import java.util.List;

public final class Linear {

	public TrackingEvents	trackingEvents;
	public List<MediaFile>	mediaFiles;
	public List<Companion>	companions;
}
