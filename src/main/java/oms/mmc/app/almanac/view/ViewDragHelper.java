package oms.mmc.app.almanac.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * Vertical drag helper for the almanac's top/bottom drawers: captures a child, moves it with the
 * finger, and settles it with a scroller after release.
 */
final class ViewDragHelper {

	static final int STATE_IDLE = 0;
	static final int STATE_DRAGGING = 1;
	static final int STATE_SETTLING = 2;
	static final int EDGE_TOP = 4;
	static final int EDGE_BOTTOM = 8;

	private final ViewGroup parent;
	private final DragCallback callback;
	private final OverScroller scroller;
	private final int touchSlop;
	private final float maxVelocity;
	int edgeSize;
	int dragState;
	View capturedView;
	boolean releaseInProgress;
	VelocityTracker velocityTracker;
	int activePointerId = -1;
	private float downY;
	private float lastY;
	private int edgesTouched;
	private boolean edgeDragReported;

	ViewDragHelper(ViewGroup parent, float sensitivity, DragCallback callback) {
		Context context = parent.getContext();
		this.parent = parent;
		this.callback = callback;
		ViewConfiguration vc = ViewConfiguration.get(context);
		touchSlop = (int) (vc.getScaledTouchSlop() * sensitivity);
		maxVelocity = vc.getScaledMaximumFlingVelocity();
		edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density + 0.5f);
		scroller = new OverScroller(context);
	}

	void setDragState(int state) {
		if (dragState != state) {
			dragState = state;
			callback.onViewDragStateChanged(state);
			if (state == STATE_IDLE) {
				capturedView = null;
			}
		}
	}

	void captureChildView(View child, int pointerId) {
		capturedView = child;
		activePointerId = pointerId;
		callback.onViewCaptured(child);
		setDragState(STATE_DRAGGING);
	}

	boolean smoothSlideViewTo(View child, int left, int top) {
		capturedView = child;
		activePointerId = -1;
		return forceSettleCapturedViewAt(left, top, 0, 0);
	}

	boolean forceSettleCapturedViewAt(int left, int top, int xvel, int yvel) {
		int startTop = capturedView.getTop();
		int dy = top - startTop;
		if (dy == 0) {
			scroller.abortAnimation();
			setDragState(STATE_IDLE);
			return false;
		}
		int range = Math.max(1, callback.getViewVerticalDragRange(capturedView));
		int duration = yvel != 0 ? Math.min(600, (int) (1000f * Math.abs(dy) / Math.abs(yvel)) + 80) : (int) (256f * Math.abs(dy) / range) + 100;
		scroller.startScroll(capturedView.getLeft(), startTop, 0, dy, Math.min(duration, 600));
		setDragState(STATE_SETTLING);
		return true;
	}

	/** Called from the parent's computeScroll; true while still settling. */
	boolean continueSettling() {
		if (dragState != STATE_SETTLING) {
			return false;
		}
		boolean more = scroller.computeScrollOffset();
		int y = scroller.getCurrY();
		int dy = y - capturedView.getTop();
		if (dy != 0) {
			capturedView.offsetTopAndBottom(dy);
			callback.onViewPositionChanged(capturedView, y);
		}
		if (more && y == scroller.getFinalY()) {
			scroller.abortAnimation();
			more = false;
		}
		if (!more) {
			parent.post(new Runnable() {
				@Override
				public void run() {
					setDragState(STATE_IDLE);
				}
			});
		}
		return dragState == STATE_SETTLING;
	}

	void cancel() {
		activePointerId = -1;
		edgesTouched = 0;
		edgeDragReported = false;
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	private View findTopChildUnder(int x, int y) {
		for (int i = parent.getChildCount() - 1; i >= 0; i--) {
			View child = parent.getChildAt(i);
			if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
				return child;
			}
		}
		return null;
	}

	private int edgesAt(float y) {
		int edges = 0;
		if (y < edgeSize) {
			edges |= EDGE_TOP;
		}
		if (y > parent.getHeight() - edgeSize) {
			edges |= EDGE_BOTTOM;
		}
		return edges;
	}

	boolean shouldInterceptTouchEvent(MotionEvent ev) {
		processTouchEvent(ev);
		return dragState == STATE_DRAGGING;
	}

	void processTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			cancel();
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		float y = ev.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			downY = lastY = y;
			activePointerId = ev.getPointerId(0);
			View child = findTopChildUnder((int) ev.getX(), (int) y);
			if (dragState == STATE_SETTLING && child == capturedView && child != null) {
				scroller.abortAnimation();
				captureChildView(child, activePointerId);
			}
			edgesTouched = edgesAt(y);
			if (edgesTouched != 0) {
				callback.scheduleDelayedPeek();
			}
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			float dy = y - lastY;
			if (dragState == STATE_DRAGGING) {
				int top = capturedView.getTop();
				int target = callback.clampViewPositionVertical(capturedView, top + (int) dy);
				capturedView.offsetTopAndBottom(target - top);
				callback.onViewPositionChanged(capturedView, target);
				lastY = y;
			} else if (Math.abs(y - downY) > touchSlop) {
				if (edgesTouched != 0 && !edgeDragReported) {
					edgeDragReported = true;
					callback.onEdgeDragStarted(edgesTouched, activePointerId);
				}
				if (dragState != STATE_DRAGGING) {
					View child = findTopChildUnder((int) ev.getX(), (int) downY);
					if (child != null && callback.tryCaptureView(child)) {
						captureChildView(child, activePointerId);
					}
				}
				lastY = y;
			}
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			if (dragState == STATE_DRAGGING) {
				float yvel = 0;
				if (action == MotionEvent.ACTION_UP) {
					velocityTracker.computeCurrentVelocity(1000, maxVelocity);
					yvel = velocityTracker.getYVelocity();
				}
				releaseInProgress = true;
				callback.onViewReleased(capturedView, yvel);
				releaseInProgress = false;
				if (dragState == STATE_DRAGGING) {
					setDragState(STATE_IDLE);
				}
			}
			cancel();
			break;
		}
		default:
			break;
		}
	}
}
