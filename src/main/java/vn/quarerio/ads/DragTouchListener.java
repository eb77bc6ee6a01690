/*
 * Touch listener that lets the user drag QuareRio.adView with one finger. It records raw screen
 * coordinates at ACTION_DOWN. On ACTION_MOVE it shifts the view by each step's delta once movement
 * from the down point reaches 10 px on either axis. It consumes the ACTION_UP that ends a drag, so
 * that release is not treated as a tap.
 */
package vn.quarerio.ads;

import android.view.MotionEvent;
import android.view.View;

class DragTouchListener implements View.OnTouchListener {

	public int downX;
	public int downY;

    public int lastX;
	public int lastY;
	public boolean dragging;
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int flag = VideoAds.initState;
		// holds the action until it is replaced by the horizontal drag distance so far
		int distanceX = event.getAction();
		if(flag == 0) {
			switch(distanceX){
				case MotionEvent.ACTION_OUTSIDE:
					return true;
				default:
					distanceX = lastX - downX;
					break;
			}
		}
		int distanceY = lastY - downY;
		int action = event.getAction();
		// With a nonzero state no dragging happens. The result is true for actions with bit 0 set,
		// such as ACTION_UP (1), and false for ACTION_DOWN (0) or ACTION_MOVE (2).
		if(flag != 0) {
			return (action & 1) != 0;
		}
		switch (action) {
			case MotionEvent.ACTION_DOWN: {
				lastX = (int) event.getRawX();
				lastY = (int) event.getRawY();
				downX = lastX;
				downY = lastY;
				// Returning false lets the view's own touch handling see the press, so a click
				// still works when no drag follows.
				return false;
			}
			case MotionEvent.ACTION_UP:
				if(dragging) {
					dragging = false;
					return true;
				}
				return false;
			case MotionEvent.ACTION_MOVE:
				int eventX = (int) event.getRawX() - lastX;
				int eventY = (int) event.getRawY() - lastY;

				lastX = (int) event.getRawX();
				lastY = (int) event.getRawY();

				// small movements do not start a drag
				if(!dragging && (Math.abs(distanceX) < 10) && (Math.abs(distanceY) < 10)) {
					return true;
				}

				dragging = true;

				// Multi-touch moves still update lastX and lastY but leave the view where it is.
				if(event.getPointerCount() == 1) {
					QuareRio.adView.setX(QuareRio.adView.getX() + eventX);
					QuareRio.adView.setY(QuareRio.adView.getY() + eventY);
				}
				break;
			default:
				break;
		}
		return true;
	}
	
}
