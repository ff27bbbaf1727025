/*
 * Frame container that lets its single child be dragged in both directions. onInterceptTouchEvent
 * decides when a gesture inside the child passes the touch slop and becomes a drag, and
 * onTouchEvent then moves the content by the finger's delta through scrollBy. Both share
 * lastMotionX/Y, activePointerId and isBeingDragged. Scroll positions pass through the overridden
 * scrollTo, which clamps them so the child never scrolls past its edges. The child is measured
 * unconstrained, so it can be larger than this view.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * 支持水平和垂直双向滚动的容器，只能包含一个直接子视图
 */
public class VHScrollView extends FrameLayout {

	private final Rect tempRect = new Rect();
	private Scroller scroller;
	/**
	 * Set by the intercept and touch paths; cleared on up or cancel.
	 */
	private boolean isBeingDragged = false;
	private float lastMotionY;
	private float lastMotionX;
	private boolean smoothScrollingEnabled = true;
	private boolean fillViewport;
	private int touchSlop;
	/**
	 * -1 means no pointer is being tracked.
	 */
	private int activePointerId = -1;

	private VelocityTracker velocityTracker;

	public VHScrollView(Context context) {
		this(context, null);
	}

	public VHScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public VHScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		scroller = new Scroller(getContext());
		setFocusable(true);
		setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
		setWillNotDraw(false);
		final ViewConfiguration configuration = ViewConfiguration.get(getContext());
		touchSlop = configuration.getScaledTouchSlop();
	}

	/**
	 * Limits offset n to 0..child-my, where my is the visible size and child the content size. It
	 * returns 0 when the content fits or n is negative. Example: my 300, child 500: n 250 gives
	 * 200, n 120 stays 120, and n -5 gives 0.
	 */
	private static int clamp(int n, int my, int child) {
		if (my >= child || n < 0) {
			return 0;
		}

		if ((my + n) > child) {
			return child - my;
		}
		return n;
	}

	/**
	 * Each addView overload refuses a second child, because scrolling, measuring and hit tests
	 * look only at child 0.
	 */
	public void addView(View child) {
		if (getChildCount() > 0) {
			throw new IllegalStateException("ScrollView can host only one direct child");
		}

		super.addView(child);
	}

	public void addView(View child, int index) {
		if (getChildCount() > 0) {
			throw new IllegalStateException("ScrollView can host only one direct child");
		}

		super.addView(child, index);
	}

	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (getChildCount() > 0) {
			throw new IllegalStateException("ScrollView can host only one direct child");
		}

		super.addView(child, index, params);
	}

	public void addView(View child, ViewGroup.LayoutParams params) {
		if (getChildCount() > 0) {
			throw new IllegalStateException("ScrollView can host only one direct child");
		}

		super.addView(child, params);
	}

	/**
	 * While the Scroller is running, this moves to its clamped position and posts another
	 * invalidate so the next frame continues the animation.
	 */
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			int oldX = getScrollX();
			int oldY = getScrollY();
			int x = scroller.getCurrX();
			int y = scroller.getCurrY();

			if (getChildCount() > 0) {
				View child = getChildAt(0);
				x = clamp(x, getWidth() - getPaddingRight() - getPaddingLeft(), child.getWidth());
				y = clamp(y, getHeight() - getPaddingBottom() - getPaddingTop(), child.getHeight());
				if (x != oldX || y != oldY) {
					scrollTo(x, y);
					onScrollChanged(x, y, oldX, oldY);
				}
			}

			awakenScrollBars();

			// Keep on drawing until the animation has finished.
			postInvalidate();
		}
	}

	protected int computeVerticalScrollOffset() {
		return Math.max(0, super.computeVerticalScrollOffset());
	}

	/**
	 * Range is the child's bottom edge, or the padded inner height when there is no child.
	 */
	protected int computeVerticalScrollRange() {
		final int count = getChildCount();
		final int contentHeight = getHeight() - getPaddingBottom() - getPaddingTop();
		if (count == 0) {
			return contentHeight;
		}

		return getChildAt(0).getBottom();
	}

	/**
	 * span is how far the child extends below the padded bottom edge. Example: fade length 20 and
	 * span 5 give 0.25, and a span of 20 or more gives 1.
	 */
	protected float getBottomFadingEdgeStrength() {
		if (getChildCount() == 0) {
			return 0.0F;
		}

		final int length = getVerticalFadingEdgeLength();
		final int bottomEdge = getHeight() - getPaddingBottom();
		final int span = getChildAt(0).getBottom() - getScrollY() - bottomEdge;
		if (span < length) {
			return span / ((float) length);
		}

		return 1.0F;
	}

	/**
	 * Example: a view 800 high and 400 wide gives min(400, 200) = 200.
	 */
	public int getMaxScrollAmount() {
		return Math.min((int) (0.5F * (getBottom() - getTop())), (int) (0.5F * (getRight() - getLeft())));
	}

	/**
	 * Example: fade length 20 and scrollY 10 give 0.5.
	 */
	protected float getTopFadingEdgeStrength() {
		if (getChildCount() == 0) {
			return 0.0F;
		}

		final int length = getVerticalFadingEdgeLength();
		if (getScrollY() < length) {
			return getScrollY() / ((float) length);
		}

		return 1.0F;
	}

	/**
	 * Both specs are UNSPECIFIED, so the parent's specs are ignored and the child picks its own
	 * size on both axes.
	 */
	protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
		final int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

		final int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

		child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
	}

	/**
	 * With UNSPECIFIED mode, the margin sum passed as the size is only a hint.
	 */
	protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
			int parentHeightMeasureSpec, int heightUsed) {
		final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

		final int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(lp.leftMargin + lp.rightMargin,
				MeasureSpec.UNSPECIFIED);

		final int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(lp.bottomMargin + lp.topMargin,
				MeasureSpec.UNSPECIFIED);

		child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
	}

	public boolean onInterceptTouchEvent(MotionEvent event) {
		int action = event.getAction();
		// Action 2 is ACTION_MOVE; once a drag has started, every further move is intercepted
		// without rechecking.
		if ((action == 2) && (this.isBeingDragged)) {
			return true;
		}
		else {
			switch (action & 0xFF) {
				case MotionEvent.ACTION_DOWN :
					float downX = event.getX();
					float downY = event.getY();
					if (!isInsideChild((int) downX, (int) downY)) {
						this.isBeingDragged = false;
					}
					else {
						this.lastMotionY = downY;
						this.lastMotionX = downX;
						this.activePointerId = event.getPointerId(0);
						// A down while the Scroller is still running is intercepted at once, so
						// onTouchEvent receives it and aborts the animation.
						this.isBeingDragged = !this.scroller.isFinished();
					}
					break;
				case MotionEvent.ACTION_MOVE :
					int pointerId = this.activePointerId;
					// -1 means the down fell outside the child or the gesture ended, so moves are
					// ignored.
					if (pointerId != -1) {
						int pointerIndex = event.findPointerIndex(pointerId);
						float moveX = event.getX(pointerIndex);
						float moveY = event.getY(pointerIndex);
						// Each axis is tested against touchSlop on its own, and only the axis that
						// passed resets its last position. Example: slop 8 with a move of 12 in x
						// and 3 in y starts a drag and updates only lastMotionX.
						int deltaX = (int) Math.abs(moveX - this.lastMotionX);
						int deltaY = (int) Math.abs(moveY - this.lastMotionY);
						if (deltaX > this.touchSlop) {
							this.isBeingDragged = true;
							this.lastMotionX = moveX;
						}
						if (deltaY > this.touchSlop) {
							this.isBeingDragged = true;
							this.lastMotionY = moveY;
						}
					}
					break;
				case MotionEvent.ACTION_CANCEL :
				case MotionEvent.ACTION_UP :
					this.isBeingDragged = false;
					this.activePointerId = -1;
					break;
				case MotionEvent.ACTION_POINTER_UP :
					onSecondaryPointerUp(event);
					break;
			}
		}
		return this.isBeingDragged;
	}

	/**
	 * Re-running the clamped scrollTo trims the current offset to the new view and child sizes.
	 */
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		int oldX = getScrollX();
		int oldY = getScrollY();
		scrollTo(oldX, oldY);
	}

	/**
	 * With fillViewport set, a child smaller than the view on an axis is remeasured EXACTLY to the
	 * padded inner size on that axis. If both incoming specs are UNSPECIFIED, there is no size to
	 * fill.
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (!fillViewport) {
			return;
		}

		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		if (heightMode == MeasureSpec.UNSPECIFIED && widthMode == MeasureSpec.UNSPECIFIED) {
			return;
		}

		if (getChildCount() > 0) {
			final View child = getChildAt(0);
			final int height = getMeasuredHeight();
			final int width = getMeasuredWidth();

			FrameLayout.LayoutParams lp = (LayoutParams) child.getLayoutParams();

			int childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
			int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);

			if (child.getMeasuredHeight() < height) {
				childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
			}

			if (child.getMeasuredWidth() < width) {
				childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
				child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
			}

			child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
		}
	}

	/**
	 * Forward and backward (2 and 1) become down (130) and up (33), so FocusFinder searches
	 * spatially.
	 */
	protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
		boolean focused = false;
		if (direction == 2) {
			direction = 130;
		}
		else if (direction == 1) {
			direction = 33;
		}
		View nextFocus;
		if (previouslyFocusedRect == null) {
			nextFocus = FocusFinder.getInstance().findNextFocus(this, null, direction);
		}
		else {
			nextFocus = FocusFinder.getInstance().findNextFocusFromRect(this, previouslyFocusedRect, direction);
		}
		if (nextFocus != null) {
			int height = getHeight();
			int scrollY = getScrollY();
			nextFocus.getDrawingRect(this.tempRect);
			offsetDescendantRectToMyCoords(nextFocus, this.tempRect);
			// The candidate's rectangle, in this view's coordinates, must overlap the vertical
			// window scrollY..scrollY+height; horizontal position is not tested.
			boolean belowTop = this.tempRect.bottom >= scrollY;
			boolean onScreen = false;
			if (belowTop) {
				int top = this.tempRect.top;
				int bottomEdge = scrollY + height;
				if (top <= bottomEdge) {
					onScreen = true;
				}
			}
			// only descendants that are currently visible take the focus
			if (onScreen) {
				focused = nextFocus.requestFocus(direction, previouslyFocusedRect);
			}
		}
		return focused;
	}

	private void onSecondaryPointerUp(MotionEvent event) {
		// Bits 8 to 15 of the action hold the index of the lifted pointer. If it was the tracked
		// one, tracking moves to the other of the first two pointers and restarts from its
		// position so the content does not jump. The velocity history is cleared because it came
		// from the old pointer.
		int index = (0xFF00 & event.getAction()) >> 8;
		int pointerId = event.getPointerId(index);
		if (pointerId == this.activePointerId) {
			if (index == 0) {
				index = 1;
			}
			else {
				index = 0;
			}
			this.lastMotionX = event.getX(index);
			this.lastMotionY = event.getY(index);
			this.activePointerId = event.getPointerId(index);
			if (this.velocityTracker != null) {
				this.velocityTracker.clear();
			}
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		boolean flag = false;
		// A down touching a screen edge (nonzero edge flags) is refused.
		if ((event.getAction() == MotionEvent.ACTION_DOWN) && (event.getEdgeFlags() != 0)) {
			return flag;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (0xff & event.getAction()) {
			case MotionEvent.ACTION_DOWN :
				float x = event.getX();
				float y = event.getY();
				boolean insideChild = isInsideChild((int) x, (int) y);
				// Refusing a down outside the child means the rest of that gesture is not
				// delivered here.
				isBeingDragged = insideChild;
				if (!insideChild) {
					return flag;
				}
				if (!scroller.isFinished()) {
					scroller.abortAnimation();
				}
				lastMotionY = y;
				lastMotionX = x;
				activePointerId = event.getPointerId(0);
				break;
			case MotionEvent.ACTION_UP :
				if (isBeingDragged) {
					activePointerId = -1;
					isBeingDragged = false;
					if (velocityTracker != null) {
						velocityTracker.recycle();
						velocityTracker = null;
					}
				}
				break;
			case MotionEvent.ACTION_CANCEL :
				if (isBeingDragged && getChildCount() > 0) {
					activePointerId = -1;
					isBeingDragged = false;
					if (velocityTracker != null) {
						velocityTracker.recycle();
						velocityTracker = null;
					}
				}
				break;
			case MotionEvent.ACTION_POINTER_UP :
				onSecondaryPointerUp(event);
				break;
			case MotionEvent.ACTION_MOVE :
				if (isBeingDragged) {
					int index = event.findPointerIndex(activePointerId);
					float moveY = event.getY(index);
					// Delta is last minus current position. Example: y moving from 200 to 180
					// gives deltaY 20 and scrolls down 20 pixels; fractions are dropped by the int
					// cast.
					int deltaY = (int) (lastMotionY - moveY);
					lastMotionY = moveY;
					float moveX = event.getX(index);
					int deltaX = (int) (lastMotionX - moveX);
					lastMotionX = moveX;
					scrollBy(deltaX, deltaY);
				}
				break;
		}
		flag = true;
		return flag;
	}

	/**
	 * Each axis is clamped against the padded inner size and the child size, and super is called
	 * only when the position changes; with no child, nothing scrolls.
	 */
	public void scrollTo(int x, int y) {
		if (getChildCount() > 0) {
			View child = getChildAt(0);
			int clampedX = clamp(x, getWidth() - getPaddingRight() - getPaddingLeft(), child.getWidth());
			int clampedY = clamp(y, getHeight() - getPaddingBottom() - getPaddingTop(), child.getHeight());
			if ((clampedX != getScrollX()) || (clampedY != getScrollY())) {
				super.scrollTo(clampedX, clampedY);
			}
		}
	}

	/**
	 * Requests a layout only when the value changes, so onMeasure reruns with the new setting.
	 */
	public void setFillViewport(boolean fillViewport) {
		if (fillViewport != this.fillViewport) {
			this.fillViewport = fillViewport;
			requestLayout();
		}
	}

	public void setSmoothScrollingEnabled(boolean smoothScrollingEnabled) {
		this.smoothScrollingEnabled = smoothScrollingEnabled;
	}

	/**
	 * The first test shifts the child's vertical bounds by scrollY and keeps its horizontal
	 * bounds, while the fallback shifts the horizontal bounds by scrollX and keeps the vertical
	 * ones. Example: a child spanning 0..1000 vertically with scrollY 200 passes the first test
	 * for y from -200 to 799.
	 */
	private boolean isInsideChild(int x, int y) {
		boolean inside = false;
		if (getChildCount() > 0) {
			int scrollY = getScrollY();
			View child = getChildAt(0);
			if (y >= child.getTop() - scrollY && y < child.getBottom() - scrollY
					&& x >= child.getLeft() && x < child.getRight()) {
				inside = true;
			}
			else {
				int scrollX = getScrollX();
				if (y >= child.getTop() && y < child.getBottom()
						&& x >= child.getLeft() - scrollX && x < child.getRight() - scrollX) {
					inside = true;
				}
				return inside;
			}
		}
		return inside;
	}
}
