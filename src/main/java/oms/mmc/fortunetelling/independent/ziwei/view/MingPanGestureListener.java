/*
 * Gesture callbacks for a MingPanView that claim every touch-down and pass only single-tap-up
 * events on to the view's adapter, ignoring flings, scrolls, long presses and show-press.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class MingPanGestureListener implements GestureDetector.OnGestureListener {
	 final MingPanView panView;

	MingPanGestureListener(MingPanView panView) {
		this.panView = panView;
	}

	/**
	 * Returning true here lets GestureDetector keep tracking the gesture, so a later single tap
	 * can be recognised.
	 */
	public final boolean onDown(MotionEvent event) {
		return true;
	}

	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	public final void onLongPress(MotionEvent event) {
	}

	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	public final void onShowPress(MotionEvent event) {
	}

	public final boolean onSingleTapUp(MotionEvent event) {
		// The adapter receives the raw tap event, and true marks the tap consumed.
		this.panView.adapter.onTouchEvent(event);
		return true;
	}
}
