package vn.quarerio.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.quarerio.interstitial.DraggableLayout;

@RunWith(RobolectricTestRunner.class)
public class QuareRioInputTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void theAdViewTakesOnlyTheBackKey() {
		View view = new View(context);
		view.setOnKeyListener(new BackKeyListener(new ToggleAdRunnable(true, "slot"), "slot"));
		assertTrue(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		assertFalse(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
	}

	private static void touch(View view, int action, int x, int y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void aOneFingerDragMovesTheOverlayWindow() {
		DraggableLayout layout = new DraggableLayout(context) {};
		layout.layoutParams = new WindowManager.LayoutParams();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(layout, layout.layoutParams);
		layout.setOnTouchListener(layout);
		touch(layout, MotionEvent.ACTION_DOWN, 100, 100);
		touch(layout, MotionEvent.ACTION_MOVE, 130, 140);
		touch(layout, MotionEvent.ACTION_MOVE, 160, 180);
		touch(layout, MotionEvent.ACTION_UP, 160, 180);
		assertEquals(30, layout.layoutParams.x);
		assertEquals(40, layout.layoutParams.y);
	}
}
