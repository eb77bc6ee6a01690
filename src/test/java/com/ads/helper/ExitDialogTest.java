package com.ads.helper;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ppwdplib.atools.AdSettings;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
	@Test
	public void backOrRefreshAsksToExitNoGoesOnYesShowsTheExitAdAndReturnsToTheMenu() {
		AdSettings.exitAdType = "9";
		Device.start();
		Device.waitSeconds(3.1f);
		Device.tap(500, 280);
		Device.waitSeconds(2.3f);
		Device.back();
		assertTrue(Device.screen().contains("dialog \"Notice: Do you want exit!\" [Yes] [No]"));
		Device.answer(android.app.AlertDialog.BUTTON_NEGATIVE);
		assertNull(Device.dialog());
		Device.waitSeconds(25.5f); // the level goes on
		assertTrue(Device.screen().startsWith("scene GameScene") && Device.screen().contains("sprite Zombie"));

		AdSettings.exitMessage = "See you soon";
		Device.tap(864, 90);
		assertTrue(Device.screen().contains("dialog \"Notice: See you soon\" [Yes] [No]"));
		Device.answer(android.app.AlertDialog.BUTTON_POSITIVE);
		String screen = Device.screen();
		assertTrue(screen.startsWith("scene LoadingScene"));
		assertTrue(screen.contains("log showFullAds: id thoat: 9"));
		assertTrue(screen.contains("log MainActivity: Failed to load rewarded video with reason: no fill"));
		Device.waitSeconds(0.2f);
		assertTrue(Device.screen().startsWith("scene MenuScene2"));
	}
}
