/*
 * Describes one media file; VastParser parses its bitrate string as an integer.
 */
package com.dorvero.android.ads.common.vast;

public final class MediaFile {

	public String	url;
	public String	mimeType;
	public String	bitrate;
}
