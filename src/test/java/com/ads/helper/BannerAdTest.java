package com.ads.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.ppwdplib.atools.AdSettings;
import com.ppwdplib.atools.AppTools;
import com.startapp.android.publish.banner.banner3d.Banner3D;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.melvetro.android.sdk.MelvetroView;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
	private static ViewGroup content() {
		return (ViewGroup) Device.game.findViewById(android.R.id.content);
	}

	// The banner's container over the game, and the rules that place the banner in it.
	private static ViewGroup banner(Class<?> kind, int vertical, int horizontal) {
		ViewGroup container = (ViewGroup) content().getChildAt(1);
		assertTrue(kind.isInstance(container.getChildAt(0)));
		int[] rules = ((RelativeLayout.LayoutParams) container.getChildAt(0).getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[vertical]);
		assertEquals(RelativeLayout.TRUE, rules[horizontal]);
		return container;
	}

	@Test
	public void aMelvetroBannerIsAttachedForBannerTypeOne() {
		AdSettings.bannerType = 1;
		AppTools.subClientId = "5";
		Device.start();
		assertEquals(0.6f, banner(MelvetroView.class, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL).getAlpha(), 0);
	}

	@Test
	public void theBannerIsPlacedFromTheSubClientIdAndItsKindFromTheAdSettings() {
		AdSettings.bannerType = 9;
		AppTools.subClientId = " 3 ";
		Device.start();
		assertEquals(0.6f, banner(Banner3D.class, RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT).getAlpha(), 0);

		AdSettings.bannerType = 7;
		AppTools.subClientId = "1";
		Device.start();
		assertEquals(1f, banner(AdView.class, RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_LEFT).getAlpha(), 0);

		AdSettings.bannerType = 10;
		Device.start();
		assertEquals(1, content().getChildCount());
	}

	@Test
	public void aSubClientIdThatIsNotANumberEndsTheActivity() {
		AdSettings.bannerType = 2;
		AppTools.subClientId = "none";
		assertTrue(Device.start().isFinishing());
	}
}
