/*
 * Chooses a video URL from the media files of the first creative of the first entry in ads.
 * getVideoUrl picks the highest-bitrate video file, and selectSmallest scans the same list for the
 * lowest. The network state then decides which URL is returned. Any null link in the chain gives
 * an empty string, and so does any exception, such as an empty list or a non-numeric bitrate.
 */
package com.dorvero.android.ads.common.vast;

import android.content.Context;
import android.util.Log;

import com.dorvero.android.ads.util.Utility;

import java.util.List;

public final class VastParser {

	public String		xml	= "";
	public List<AdEntry>	ads;

	public final String getVideoUrl(Context context) {
		String url = "";
		try {
			Utility.getHeight(context);
			Utility.getWidth(context);
			if (ads != null && ads.get(0) != null && ads.get(0).ad != null && ads.get(0).ad.creatives != null
					&& ads.get(0).ad.creatives.get(0) != null && ads.get(0).ad.creatives.get(0).linear != null
					&& ads.get(0).ad.creatives.get(0).linear.mediaFiles != null) {
				MediaFile first = ads.get(0).ad.creatives.get(0).linear.mediaFiles.get(0);
				// Pick the video file with the highest bitrate
				for (MediaFile mFile : ads.get(0).ad.creatives.get(0).linear.mediaFiles) {
					// A video file replaces the current pick when the pick is not a video or has a
					// lower bitrate. For example, video bitrates 500, 1200 and 800 end on 1200.
					if (mFile.url.contains("") && isVideo(mFile) && (!isVideo(first) || Integer.parseInt(first.bitrate) < Integer.parseInt(mFile.bitrate)))
						first = mFile;
				}
				Log.d("FIRST", first.bitrate + "");
				// If no video file exists, the pick becomes a blank file with an empty URL, so
				// both branches below return an empty string.
				if (first.mimeType.contains("video") || first.mimeType.contains("Video")) {
				} else {
					first = new MediaFile();
					first.url = "";
				}
				MediaFile smallest = selectSmallest(first);
				Log.e("LOG VIDEO", "FIRST:" + first.bitrate + " Second:" + smallest.bitrate);
				String network_type = Utility.getNetworkState(context);
				// The log labels state 1 as Wifi, and that state returns the highest-bitrate URL.
				// Every other state returns the lowest.
				if (Integer.parseInt(network_type) == 1) {
					Log.e("vmax", "Connection:" + ((Integer.parseInt(network_type) == 1) ? "Wifi" : "") + " URL:" + first.url);
					url = first.url;
				} else {
					Log.e("vmax", "Connection:" + ((Integer.parseInt(network_type) == 1) ? "Wifi" : "") + " URL:" + smallest.url);
					url = smallest.url;
				}
			}
		} catch (Exception e) {
			Log.e("vmax", "No video URL read from the VAST data", e);
		}
		return url;
	}

	/**
	 * Swaps in only video files with a strictly lower bitrate, so on a tie the earlier choice
	 * stays.
	 */
	private MediaFile selectSmallest(MediaFile first) {
		for (MediaFile mFile : ads.get(0).ad.creatives.get(0).linear.mediaFiles) {
			if (mFile.url.contains("") && isVideo(mFile) && Integer.parseInt(first.bitrate) > Integer.parseInt(mFile.bitrate))
				first = mFile;
		}
		Log.d("FIRST", first.bitrate + "");
		return first;
	}

	/**
	 * Matches only "video" or "Video"; a null MIME type throws.
	 */
	private static boolean isVideo(MediaFile mFile) {
		return mFile.mimeType.contains("video") || mFile.mimeType.contains("Video");
	}
}
