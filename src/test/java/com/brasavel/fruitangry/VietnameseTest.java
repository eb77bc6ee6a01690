package com.brasavel.fruitangry;

import static org.junit.Assert.assertTrue;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "vi")
public class VietnameseTest {
	@Test
	public void theGameSpeaksVietnameseWithTheViAssets() {
		Device.start();
		Device.waitSeconds(3.1f);
		assertTrue(Device.screen().startsWith("scene MenuScene2"));
		Device.tap(500, 280);
		Device.waitSeconds(0.2f);
		assertTrue(Device.screen().contains("text \"Màn 1          \""));
		Device.back();
		assertTrue(Device.screen().contains("dialog \"Thông báo: Bạn muốn thoát trò chơi!\" [Có] [Không]"));
	}
}
