// Stand-in for the device: starts the real MainGame under Robolectric (the host here), relays a person's input from
// standard input, one command a line in game coordinates (1024x768), and prints what the screen holds as text.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brasavel.fruitangry.MainGame;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class Device {
	public static ActivityController<MainGame> controller;
	public static MainGame game;
	private static int logsShown;

	public static void main(String[] args) {
		for (Failure failure : JUnitCore.runClasses(Device.class).getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(1);
	}

	@Test
	public void run() throws Exception {
		start();
		System.out.print(screen());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
			String[] w = line.trim().split("\\s+");
			float[] n = new float[w.length];
			for (int i = 1; i < w.length; i++) {
				n[i] = Float.parseFloat(w[i]);
			}
			if (w[0].equals("tap")) {
				tap(n[1], n[2]);
			} else if (w[0].equals("drag")) {
				drag(n[1], n[2], n[3], n[4]);
			} else if (w[0].equals("back")) {
				back();
			} else if (w[0].equals("yes") || w[0].equals("no")) {
				answer(w[0].equals("yes") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE);
			} else if (w[0].equals("wait")) {
				waitSeconds(n[1]);
			} else {
				System.out.println("commands: tap X Y, drag X1 Y1 X2 Y2, back, yes, no, wait SECONDS, quit");
			}
			System.out.print(screen());
		}
		System.exit(0);
	}

	public static MainGame start() {
		// AsyncTasks run their background part at once, so a command's whole effect is on screen after it.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		controller = Robolectric.buildActivity(MainGame.class).setup();
		game = controller.get();
		return game;
	}

	private static void touch(int action, float x, float y) {
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / MainGame.screenWidth,
				y * view.getHeight() / MainGame.screenHeight, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle();
	}

	// Down, moves of at most 10 units, up.
	public static void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		int steps = (int) Math.ceil(Math.hypot(x2 - x1, y2 - y1) / 10);
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		idle();
	}

	public static void back() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	public static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	public static void waitSeconds(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	public static String screen() {
		Scene scene = game.mEngine.getScene();
		StringBuilder out = new StringBuilder("scene " + scene.getClass().getSimpleName() + "\n");
		print(scene, 0, 0, out);
		if (scene.getChildScene() != null) {
			out.append("child scene ").append(scene.getChildScene().getClass().getSimpleName()).append("\n");
			print(scene.getChildScene(), 0, 0, out);
		}
		AlertDialog dialog = dialog();
		if (dialog != null) {
			out.append("dialog \"").append(shadowOf(dialog).getTitle()).append(": ").append(shadowOf(dialog).getMessage()).append("\" [")
					.append(dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()).append("] [")
					.append(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText()).append("]\n");
		}
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (; logsShown < logs.size(); logsShown++) {
			out.append("log ").append(logs.get(logsShown).tag).append(": ").append(logs.get(logsShown).msg).append("\n");
		}
		return out.toString();
	}

	// Each visible entity with its position on screen: texts with their string, sprites with their class.
	private static void print(IEntity parent, float x, float y, StringBuilder out) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			IEntity child = parent.getChildByIndex(i);
			if (!child.isVisible()) {
				continue;
			}
			float cx = x + child.getX(), cy = y + child.getY();
			String name = child.getClass().getSimpleName();
			out.append(child instanceof Text ? "  text \"" + ((Text) child).getText() + "\"" : "  sprite " + name)
					.append(" at ").append(Math.round(cx)).append(",").append(Math.round(cy))
					.append(child.getScaleX() == 1 ? "" : " scale " + child.getScaleX()).append("\n");
			print(child, cx, cy, out);
		}
	}
}
