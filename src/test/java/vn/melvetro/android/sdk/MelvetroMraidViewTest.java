package vn.melvetro.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MelvetroMraidViewTest {
	@Test
	public void aResizeLargerThanTheScreenIsScaledDownToFitIt() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout slot = new FrameLayout(activity);
		activity.setContentView(slot);
		MelvetroMraidView view = new MelvetroMraidView(activity);
		slot.addView(view);
		// On the 320 x 470 screen, 480 x 640 is too wide more than too tall: it keeps its shape at the screen's width.
		view.setResizeProperties("{\"width\":480,\"height\":640}");
		view.resize();
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup.LayoutParams params = view.getLayoutParams();
		assertEquals(320, params.width);
		assertEquals(426, params.height);
	}
}
