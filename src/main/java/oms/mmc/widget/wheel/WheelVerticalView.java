package oms.mmc.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

/**
 * 竖直滚轮：上下拖动或甩动选择一项，停下时对齐到最近的一项。
 * 子类通过 onScrollingStarted / onScrollingUpdated / onScrollingFinished / onScrollingCancelled 得知滚动过程。
 */
public class WheelVerticalView extends View {

	private static final int DEFAULT_VISIBLE_ITEMS = 5;

	private WheelAdapter adapter;
	private int currentItem;
	private boolean cyclic;
	private int visibleItems = DEFAULT_VISIBLE_ITEMS;

	/** 当前项之外的偏移（像素），向上拖为正 */
	private int scrollOffset;
	private boolean scrolling;
	private float lastY;
	private final Scroller scroller;
	private int lastScrollerY;
	private VelocityTracker velocityTracker;

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	private final int itemHeight;

	public WheelVerticalView(Context context) {
		this(context, null);
	}

	public WheelVerticalView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelVerticalView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scroller = new Scroller(context);
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
		textPaint.setTextSize(textSize);
		textPaint.setColor(Color.GRAY);
		textPaint.setTextAlign(Paint.Align.CENTER);
		selectedPaint.setTextSize(textSize);
		selectedPaint.setColor(Color.BLACK);
		selectedPaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(Color.LTGRAY);
		itemHeight = (int) (textSize * 2.2f);
	}

	public void setViewAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		int count = getItemsCount();
		if (currentItem >= count) {
			currentItem = Math.max(0, count - 1);
		}
		invalidate();
	}

	public WheelAdapter getViewAdapter() {
		return adapter;
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public boolean isCyclic() {
		return cyclic;
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			index = ((index % count) + count) % count;
		}
		if (index != currentItem) {
			currentItem = index;
			scrollOffset = 0;
			invalidate();
		}
	}

	private int getItemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	protected void onScrollingStarted() {
	}

	protected void onScrollingUpdated() {
	}

	protected void onScrollingFinished() {
	}

	protected void onScrollingCancelled() {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		int width = resolveSize((int) (selectedPaint.getTextSize() * 5), widthMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		int centerY = getHeight() / 2;
		float x = getWidth() / 2f;
		int half = visibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (index < 0 || index >= count) {
				if (!cyclic) {
					continue;
				}
				index = ((index % count) + count) % count;
			}
			CharSequence text = adapter.getItemText(index);
			if (text == null) {
				continue;
			}
			float y = centerY + i * itemHeight - scrollOffset + selectedPaint.getTextSize() / 3;
			canvas.drawText(text.toString(), x, y, i == 0 ? selectedPaint : textPaint);
		}
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getItemsCount() == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				scroller.forceFinished(true);
				lastY = event.getY();
				getParent().requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_MOVE:
				if (!scrolling) {
					scrolling = true;
					onScrollingStarted();
				}
				doScroll((int) (lastY - event.getY()));
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				velocityTracker.computeCurrentVelocity(1000);
				int velocity = (int) velocityTracker.getYVelocity();
				velocityTracker.recycle();
				velocityTracker = null;
				if (!scrolling) {
					// 点击上下方的条目时直接滚到那一项
					int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
					if (steps != 0) {
						scrolling = true;
						onScrollingStarted();
						scrollBy(steps);
					}
					break;
				}
				lastScrollerY = 0;
				scroller.fling(0, 0, 0, -velocity, 0, 0, -itemHeight * getItemsCount(), itemHeight * getItemsCount());
				post(flingRunnable);
				break;
			default:
				break;
		}
		return true;
	}

	/** 滚动 steps 项后停下 */
	public void scrollBy(int steps) {
		lastScrollerY = 0;
		scroller.startScroll(0, 0, 0, steps * itemHeight - scrollOffset, 300);
		post(flingRunnable);
	}

	private void doScroll(int delta) {
		scrollOffset += delta;
		int count = getItemsCount();
		int steps = scrollOffset / itemHeight;
		int target = currentItem + steps;
		if (!cyclic) {
			if (target < 0) {
				steps = -currentItem;
				scrollOffset = Math.max(scrollOffset, -itemHeight / 2 + steps * itemHeight);
			} else if (target >= count) {
				steps = count - 1 - currentItem;
				scrollOffset = Math.min(scrollOffset, itemHeight / 2 + steps * itemHeight);
			}
			target = currentItem + steps;
		} else {
			target = ((target % count) + count) % count;
		}
		if (steps != 0) {
			currentItem = target;
			scrollOffset -= steps * itemHeight;
			onScrollingUpdated();
		}
		invalidate();
	}

	private final Runnable flingRunnable = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				int y = scroller.getCurrY();
				doScroll(y - lastScrollerY);
				lastScrollerY = y;
				post(this);
			} else if (scrollOffset != 0) {
				// 对齐到最近的一项
				int delta = Math.abs(scrollOffset) > itemHeight / 2 ? (scrollOffset > 0 ? itemHeight - scrollOffset : -itemHeight - scrollOffset) : -scrollOffset;
				doScroll(delta);
				scrollOffset = 0;
				finishScrolling();
			} else {
				finishScrolling();
			}
		}
	};

	private void finishScrolling() {
		if (scrolling) {
			scrolling = false;
			onScrollingFinished();
		}
		invalidate();
	}
}
