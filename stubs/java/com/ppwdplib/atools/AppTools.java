// Stand-in for the ad-settings SDK (com.ppwdplib.atools): no server; what it would fetch is a plain setting here.
package com.ppwdplib.atools;

import android.content.Context;

public class AppTools {
	public static String subClientId = "2";

	public static void init(Context context, String appId, String appKey, String market, String channel) {
	}

	public static String getSubClientId() {
		return subClientId;
	}
}
