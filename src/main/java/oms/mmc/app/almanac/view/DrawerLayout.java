package oms.mmc.app.almanac.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A vertical drawer layout: one content child that fills the layout, and drawers that slide in
 * from the top (layout_gravity top) or the bottom (layout_gravity bottom).
 */
public class DrawerLayout extends ViewGroup {

	private static final int[] LAYOUT_ATTRS = { android.R.attr.layout_gravity };

	final ViewDragHelper topDragger;
	final ViewDragHelper bottomDragger;
	private final DrawerDragCallback topCallback;
	private final DrawerDragCallback bottomCallback;
	int drawerState;
	boolean childrenCanceledTouch;
	private boolean firstLayout = true;

	public DrawerLayout(Context context) {
		this(context, null);
	}

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		topCallback = new DrawerDragCallback(this, Gravity.TOP);
		bottomCallback = new DrawerDragCallback(this, Gravity.BOTTOM);
		topDragger = new ViewDragHelper(this, 1.0f, topCallback);
		bottomDragger = new ViewDragHelper(this, 1.0f, bottomCallback);
		topCallback.viewDragHelper = topDragger;
		bottomCallback.viewDragHelper = bottomDragger;
	}

	static int getDrawerViewGravity(View drawerView) {
		return ((LayoutParams) drawerView.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK;
	}

	static boolean checkDrawerViewGravity(View drawerView, int checkFor) {
		return (getDrawerViewGravity(drawerView) & checkFor) == checkFor;
	}

	static boolean isDrawerView(View child) {
		return (((LayoutParams) child.getLayoutParams()).gravity & (Gravity.TOP | Gravity.BOTTOM)) != 0;
	}

	static void setDrawerViewOffset(View drawerView, float offset) {
		((LayoutParams) drawerView.getLayoutParams()).onScreen = offset;
	}

	static float getDrawerViewOffset(View drawerView) {
		return ((LayoutParams) drawerView.getLayoutParams()).onScreen;
	}

	public static String gravityToString(int gravity) {
		if ((gravity & Gravity.TOP) == Gravity.TOP) {
			return "TOP";
		}
		if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
			return "BOTTOM";
		}
		return Integer.toHexString(gravity);
	}

	/** 0: unlocked; drawers here are never locked. */
	int getDrawerLockMode(View drawerView) {
		return 0;
	}

	public View findDrawerWithGravity(int gravity) {
		int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (isDrawerView(child) && getDrawerViewGravity(child) == vertical) {
				return child;
			}
		}
		return null;
	}

	public boolean isDrawerOpen() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (isDrawerView(child) && ((LayoutParams) child.getLayoutParams()).onScreen > 0) {
				return true;
			}
		}
		return false;
	}

	public void openDrawer(View drawerView) {
		LayoutParams lp = (LayoutParams) drawerView.getLayoutParams();
		if (firstLayout || getHeight() == 0) {
			lp.onScreen = 1.0f;
			lp.knownOpen = true;
			drawerView.setVisibility(View.VISIBLE);
			requestLayout();
		} else if (checkDrawerViewGravity(drawerView, Gravity.TOP)) {
			drawerView.setVisibility(View.VISIBLE);
			topDragger.smoothSlideViewTo(drawerView, drawerView.getLeft(), 0);
		} else {
			drawerView.setVisibility(View.VISIBLE);
			bottomDragger.smoothSlideViewTo(drawerView, drawerView.getLeft(), getHeight() - drawerView.getHeight());
		}
		invalidate();
	}

	public void closeDrawer(View drawerView) {
		LayoutParams lp = (LayoutParams) drawerView.getLayoutParams();
		if (firstLayout || getHeight() == 0) {
			lp.onScreen = 0f;
			lp.knownOpen = false;
			requestLayout();
		} else if (checkDrawerViewGravity(drawerView, Gravity.TOP)) {
			topDragger.smoothSlideViewTo(drawerView, drawerView.getLeft(), -drawerView.getHeight());
		} else {
			bottomDragger.smoothSlideViewTo(drawerView, drawerView.getLeft(), getHeight());
		}
		invalidate();
	}

	public void closeDrawers() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (isDrawerView(child)) {
				((LayoutParams) child.getLayoutParams()).isPeeking = false;
				closeDrawer(child);
			}
		}
		topCallback.cancelPendingClose();
		bottomCallback.cancelPendingClose();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
			if (isDrawerView(child)) {
				child.measure(childWidth, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
			} else {
				child.measure(childWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int height = b - t;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			if (!isDrawerView(child)) {
				child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
				continue;
			}
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			int childHeight = child.getMeasuredHeight();
			int top = checkDrawerViewGravity(child, Gravity.TOP)
					? -childHeight + (int) (childHeight * lp.onScreen)
					: height - (int) (childHeight * lp.onScreen);
			child.layout(0, top, child.getMeasuredWidth(), top + childHeight);
			child.setVisibility(lp.onScreen > 0 ? VISIBLE : INVISIBLE);
		}
		firstLayout = false;
	}

	@Override
	public void computeScroll() {
		boolean top = topDragger.continueSettling();
		boolean bottom = bottomDragger.continueSettling();
		if (top || bottom) {
			postInvalidateOnAnimation();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean top = topDragger.shouldInterceptTouchEvent(ev);
		boolean bottom = bottomDragger.shouldInterceptTouchEvent(ev);
		if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
			childrenCanceledTouch = false;
		}
		return top || bottom;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		topDragger.processTouchEvent(ev);
		bottomDragger.processTouchEvent(ev);
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			childrenCanceledTouch = false;
			topCallback.cancelPendingClose();
			bottomCallback.cancelPendingClose();
		}
		return true;
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState ss = new SavedState(super.onSaveInstanceState());
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (isDrawerView(child) && ((LayoutParams) child.getLayoutParams()).knownOpen) {
				ss.openDrawerGravity = ((LayoutParams) child.getLayoutParams()).gravity;
				break;
			}
		}
		return ss;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		if (ss.openDrawerGravity != Gravity.NO_GRAVITY) {
			View open = findDrawerWithGravity(ss.openDrawerGravity);
			if (open != null) {
				openDrawer(open);
			}
		}
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams ? new LayoutParams((LayoutParams) p) : new LayoutParams(p);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int gravity = Gravity.NO_GRAVITY;
		float onScreen;
		boolean isPeeking;
		boolean knownOpen;

		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
			TypedArray a = c.obtainStyledAttributes(attrs, LAYOUT_ATTRS);
			gravity = a.getInt(0, Gravity.NO_GRAVITY);
			a.recycle();
		}

		public LayoutParams(int width, int height) {
			super(width, height);
		}

		public LayoutParams(LayoutParams source) {
			super(source);
			gravity = source.gravity;
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}
	}

	static class SavedState extends View.BaseSavedState {
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();
		int openDrawerGravity = Gravity.NO_GRAVITY;

		SavedState(Parcel in) {
			super(in);
			openDrawerGravity = in.readInt();
		}

		SavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(openDrawerGravity);
		}
	}
}
