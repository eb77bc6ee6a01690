package com.dorvero.android.ads.common.vast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class VastParserTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private static MediaFile file(String url, String mimeType, String bitrate) {
		MediaFile f = new MediaFile();
		f.url = url;
		f.mimeType = mimeType;
		f.bitrate = bitrate;
		return f;
	}

	private static VastParser parser(MediaFile... files) {
		Linear linear = new Linear();
		linear.mediaFiles = Arrays.asList(files);
		Creative creative = new Creative();
		creative.linear = linear;
		AdEntry entry = new AdEntry();
		entry.ad = new Ad();
		entry.ad.creatives = Collections.singletonList(creative);
		VastParser parser = new VastParser();
		parser.ads = Collections.singletonList(entry);
		return parser;
	}

	private void setNetwork(int type) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
	}

	@Test
	public void picksHighestBitrateOnWifiAndSmallestOtherwise() {
		VastParser parser = parser(file("mid.mp4", "video/mp4", "500"), file("high.mp4", "video/mp4", "1200"),
				file("low.mp4", "video/mp4", "200"));
		setNetwork(ConnectivityManager.TYPE_WIFI);
		assertEquals("high.mp4", parser.getVideoUrl(context));
		setNetwork(ConnectivityManager.TYPE_MOBILE);
		assertEquals("low.mp4", parser.getVideoUrl(context));
	}

	@Test
	public void givesEmptyOnUnusableData() {
		setNetwork(ConnectivityManager.TYPE_WIFI);
		VastParser parser = new VastParser();
		assertEquals("", parser.getVideoUrl(context));
		parser.ads = new ArrayList<>();
		assertEquals("", parser.getVideoUrl(context));
		assertEquals("", parser(file("a.mp4", "video/mp4", null), file("b.mp4", "video/mp4", "300")).getVideoUrl(context));
		assertEquals("", parser(file("pic.jpg", "image/jpeg", "900")).getVideoUrl(context));
	}

	@Test
	public void picksAmongTheVideoFilesWhenOtherFilesAreListed() {
		VastParser parser = parser(file("pic.jpg", "image/jpeg", "900"), file("low.mp4", "video/mp4", "300"),
				file("high.mp4", "video/mp4", "600"), file("icon.png", "image/png", "100"));
		setNetwork(ConnectivityManager.TYPE_WIFI);
		assertEquals("high.mp4", parser.getVideoUrl(context));
		setNetwork(ConnectivityManager.TYPE_MOBILE);
		assertEquals("low.mp4", parser.getVideoUrl(context));
	}
}
