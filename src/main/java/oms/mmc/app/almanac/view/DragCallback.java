package oms.mmc.app.almanac.view;

import android.view.View;

/**
 * What a {@link ViewDragHelper} asks of its owner while a child is dragged vertically.
 */
abstract class DragCallback {

	/** An edge was touched with no drag yet: let the drawer peek a little later. */
	public void scheduleDelayedPeek() {
	}

	public abstract boolean tryCaptureView(View child);

	public void onViewCaptured(View capturedChild) {
	}

	public void onViewDragStateChanged(int state) {
	}

	public void onViewPositionChanged(View changedView, int top) {
	}

	public void onViewReleased(View releasedChild, float yvel) {
	}

	public int clampViewPositionVertical(View child, int top) {
		return 0;
	}

	public int getViewVerticalDragRange(View child) {
		return 0;
	}

	public int clampViewPositionHorizontal(View child) {
		return 0;
	}

	public void onEdgeDragStarted(int edgeFlags, int pointerId) {
	}
}
