/*
 * Places one ad banner over an activity's content. The constructor turns a numeric position into
 * vertical and horizontal alignment codes and asks AdSettings for a banner type. It then calls the
 * matching loader, which builds that network's view and passes it to attachBanner. attachBanner
 * wraps the view in a RelativeLayout, applies alpha and adds the wrapper to the activity, keeping
 * it in bannerContainer for removeBanner.
 */
package com.ads.helper;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.banner3d.Banner3D;

import vn.melvetro.android.sdk.MelvetroView;

public class BannerAd {
	private Activity activity = null;

	// ~ Constructors
	// ===================================================================================
	public BannerAd(Activity activity, String posCenterX, String alpha) {
		this.activity = activity;
		String alignX = "";
		String alignY = "0";
		try {
			// Positions below 4 go to the top ("1") and the rest stay at the bottom ("0"); posX
			// mod 3 then picks the side: 5 gives bottom and remainder 2, so "0" for centered,
			// while 3 gives top and remainder 0, so "2" for right.
			int center = 4;
			int posX = Integer.parseInt(posCenterX);
			if (posX < center)
				alignY = "1";
			// A negative posX gives a negative remainder that matches no case, so alignX stays
			// empty and attachBanner treats it as right.
			switch (posX % 3) {
			case 0:
				alignX = "2";
				break;
			case 1:
				alignX = "1";
				break;
			case 2:
				alignX = "0";
				break;
			default:
				break;
			}
			// Type 10 shows no banner, and any type not listed falls back to AdMob.
			switch (com.ppwdplib.atools.AdSettings.getBannerType()) {
			case 1:
				loadMelvetroBanner(alignY, alignX, alpha);
				break;
			case 2:
				loadAdMobBanner(alignY, alignX, alpha);
				break;
			case 9:
				loadStartAppBanner(alignY, alignX, alpha);
				break;
			case 10:
				break;
			default:
				loadAdMobBanner(alignY, alignX, alpha);
				break;
			}
		} catch (NumberFormatException e) {
			// A non-numeric position leaves the activity with no banner.
			return;
		}
	}
	

	/**
	 * Location "1" aligns to the parent top and anything else to the bottom; position "0" centers,
	 * "1" aligns left and any other value aligns right. Any exception during setup returns null
	 * and no banner is shown.
	 */
	private RelativeLayout attachBanner(View adView, String location,
			String position, String alphaValue) {
		RelativeLayout banner = null;
		try {
			// Replaced on every call, so removeBanner reaches only the most recent wrapper.
			bannerContainer = new RelativeLayout(this.activity);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);

			if (location.equals("1"))
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			else
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

			if (position.equals("0"))
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			else if (position.equals("1"))
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			else
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

			// add banner
			bannerContainer.addView(adView, params);

			// Alpha Value
			float alpha = 1.0f;
			try {
				// A non-numeric alpha falls back to fully opaque.
				alpha = Float.valueOf(alphaValue);
			} catch (NumberFormatException nfe) {
				alpha = 1.0f;
			}
			// View.setAlpha exists only above API 10, so older devices get a zero-length
			// AlphaAnimation whose fillAfter keeps the alpha in place.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
				bannerContainer.setAlpha(alpha);
			} else {
				AlphaAnimation aa = new AlphaAnimation(alpha, alpha);
				aa.setDuration(0);
				aa.setFillAfter(true);
				bannerContainer.startAnimation(aa);
			}

			// add to the activity's content
			activity.addContentView(bannerContainer, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			banner = bannerContainer;
		} catch (Exception e) {
			return null;
		}
		return banner;
	}

	public void removeBanner() {
		// Removes only the wrapper's children; the empty wrapper stays in the activity.
		if (bannerContainer != null) {
			bannerContainer.removeAllViewsInLayout();
		}
	}

	// ~ Properties
	// ===================================================================================
	private AdView adView;
	RelativeLayout bannerContainer;

	// ~ AdMob
	// ===================================================================================
	private void loadAdMobBanner(String alignY, String alignX, String alpha) {
		adView = new AdView(this.activity);
		adView.setAdUnitId(AdConfig.bannerAdUnitId);
		adView.setAdSize(AdSize.SMART_BANNER);
		// The AdMob banner is attached with alpha "1", so the caller's alpha is not applied here.
		attachBanner(adView, alignY, alignX, "1");
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	// ~ Melvetro
	// ===========================================================================
	private void loadMelvetroBanner(String alignY, String alignX, String alpha) {
		MelvetroView.setAge("15-30");
		MelvetroView.setGender("M");
		MelvetroView melvetroView = new MelvetroView(this.activity);
		melvetroView.LoadAd(false);
		attachBanner(melvetroView, alignY, alignX, alpha);
	}

	// ~ StartApp
	// ===========================================================================
	private void loadStartAppBanner(String alignY, String alignX, String alpha) {
		// Empties the previous wrapper before adding the 3D banner.
		removeBanner();
		Banner3D adView = new Banner3D(this.activity);
		attachBanner(adView, alignY, alignX, alpha);
	}
}
