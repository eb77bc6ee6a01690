/*
 * Static ad settings shared by the helpers: the banner loader reads the banner unit id and the
 * exit interstitial reads the interstitial unit id.
 */
package com.ads.helper;

public class AdConfig {
	public static boolean testMode = false;
	public static String bannerAdUnitId = "YOUR_ADMOB_BANNER_UNIT_ID";
	public static String interstitialAdUnitId = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

	public static String appIdPrimary = "YOUR_APP_ID_PRIMARY";
	public static String appIdSecondary = "YOUR_APP_ID_SECONDARY";
}
