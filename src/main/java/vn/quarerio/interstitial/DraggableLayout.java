/*
 * Lets a view shown through WindowManager be dragged by touch, and switches whether its window can
 * take focus. A down event seen in onInterceptTouchEvent makes the window focusable. onTouch
 * records the down point and then moves the window by each move delta once the pointer has moved
 * far enough. An up event or an outside touch makes the window non-focusable again. The caller
 * must set layoutParams before any touch arrives, because both paths write to it. The static
 * sState turns drag handling off when non-zero, and other classes read it too.
 */
package vn.quarerio.interstitial;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class DraggableLayout extends LinearLayout implements View.OnTouchListener, View.OnClickListener {

    public WindowManager.LayoutParams layoutParams;

    private WindowManager windowManager;

    private static final String sKey;
    /**
     * A shared mode flag: 0 turns on the drag logic below, and InterstitialLoader and LoadListener
     * also branch on it.
     */
    public static int sState;
    /**
     * The last raw screen position seen. downX and downY keep the position of the latest down
     * event.
     */
    public int lastX;
    public int lastY;
    public int downX;
    public int downY;
    public boolean dragging;

    // XOR-obfuscated string, decoded at class load
    static {
        final char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++)
            switch (i % 5) {
            case 0:
                chars[i] ^= 0x37;
                break;
            case 1:
                chars[i] ^= 0x69;
                break;
            case 2:
                chars[i] ^= 0x7f;
                break;
            case 3:
                chars[i] ^= 0x7c;
                break;
            default:
                chars[i] ^= 0x44;
                break;
            }
        sKey = new String(chars).intern();
    }

    protected DraggableLayout(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void onClick(final View v) {
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // When sState is not 0, distanceX keeps the raw action, and the method only reports
        // whether bit 0 of the action is set. That bit is set for ACTION_UP (1) and clear for
        // ACTION_DOWN (0).
        final int state = sState;
        int distanceX = event.getAction();
        switch (state) {
        case 0:
            // An outside touch gives up focus and consumes the event.
            if (distanceX == MotionEvent.ACTION_OUTSIDE) {
                setWindowFocusable(false);
                return true;
            }
            // From here on, distanceX holds the offset of the previous position from the down
            // point, not an action.
            distanceX = lastX - downX;
            break;
        }
        final int distanceY = lastY - downY;
        final int action = event.getAction();
        if (state != 0) {
            return (action & 0x1) != 0;
        }
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            // Returning false on down lets the view's own touch handling still run.
            lastX = (downX = (int) event.getRawX());
            lastY = (downY = (int) event.getRawY());
            return false;
        case MotionEvent.ACTION_MOVE:
            final int dx = (int) event.getRawX() - lastX;
            final int dy = (int) event.getRawY() - lastY;
            lastX = (int) event.getRawX();
            lastY = (int) event.getRawY();
            // Start dragging only once the pointer has moved 10px away from the down point
            if (!dragging && Math.abs(distanceX) < 10 && Math.abs(distanceY) < 10) {
                return true;
            }
            dragging = true;
            // Only single-pointer moves shift the window. Multi-pointer moves still set dragging
            // and are consumed.
            if (event.getPointerCount() == 1) {
                layoutParams.x += dx;
                layoutParams.y += dy;
                windowManager.updateViewLayout(DraggableLayout.this, layoutParams);
            }
            return true;
        case MotionEvent.ACTION_UP:
            // An up that ends a drag is consumed, so the view does not treat it as a tap. A plain
            // tap returns false so the view can handle it.
            if (dragging) {
                setWindowFocusable(false);
                dragging = false;
                return true;
            }
            setWindowFocusable(false);
            return false;
        default:
            return true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Each down makes the window focusable without intercepting, so children still get the
        // touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setWindowFocusable(true);
        }
        return false;
    }

    private void setWindowFocusable(final boolean focusable) {
        if (focusable) {
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        } else {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        // updateViewLayout throws if the view is not attached. That is ignored, and the flag
        // change then stays only in layoutParams.
        try {
            windowManager.updateViewLayout(DraggableLayout.this, layoutParams);
        } catch (Exception ignored) {
        }
    }
}
