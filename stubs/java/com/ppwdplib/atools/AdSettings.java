// Stand-in for the ad-settings SDK (com.ppwdplib.atools): the ad settings its server would send, as plain settings.
package com.ppwdplib.atools;

public class AdSettings {
	public static int bannerType = 2;
	public static int titleType = 1;
	public static String exitMessage = "";
	public static String exitAdType = "2";
	public static String secondaryExitAdType = "9";

	public static int getBannerType() {
		return bannerType;
	}

	public static int getTitleType() {
		return titleType;
	}

	public static String getExitMessage() {
		return exitMessage;
	}

	public static String getExitAdType() {
		return exitAdType;
	}

	public static String getSecondaryExitAdType() {
		return secondaryExitAdType;
	}
}
