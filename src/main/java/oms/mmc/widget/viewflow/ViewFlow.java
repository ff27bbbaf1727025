package oms.mmc.widget.viewflow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

/**
 * 横向翻页：适配器的每一项占满一屏，左右拖动或甩动翻到相邻一页，松手后对齐到最近的一页。
 * 当前页两侧各保留 sideBuffer 页的视图。
 */
public class ViewFlow extends AdapterView<Adapter> {

	private static final int SNAP_VELOCITY = 1000;

	private Adapter adapter;
	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			resetViews();
		}

		@Override
		public void onInvalidated() {
			resetViews();
		}
	};
	private int sideBuffer = 2;
	private int currentPage;
	private FlowIndicator indicator;

	private final Scroller scroller;
	private VelocityTracker velocityTracker;
	private final int touchSlop;
	private float lastX;
	private boolean dragging;

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setSideBuffer(int buffer) {
		this.sideBuffer = buffer;
	}

	public void setFlowIndicator(FlowIndicator flowIndicator) {
		indicator = flowIndicator;
		indicator.setViewFlow(this);
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		currentPage = 0;
		resetViews();
	}

	public int getViewsCount() {
		return adapter == null ? 0 : adapter.getCount();
	}

	@Override
	public View getSelectedView() {
		return getChildForPage(currentPage);
	}

	@Override
	public int getSelectedItemPosition() {
		return currentPage;
	}

	@Override
	public void setSelection(int position) {
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		position = Math.max(0, Math.min(position, adapter.getCount() - 1));
		scroller.forceFinished(true);
		currentPage = position;
		resetViews();
		scrollTo(currentPage * getWidth(), 0);
		if (indicator != null) {
			indicator.onSwitched(currentPage);
		}
	}

	/** 重建当前页及两侧 sideBuffer 页的视图，按页号从左到右排 */
	private void resetViews() {
		removeAllViewsInLayout();
		if (adapter == null) {
			requestLayout();
			return;
		}
		int count = adapter.getCount();
		int from = Math.max(0, currentPage - sideBuffer);
		int to = Math.min(count - 1, currentPage + sideBuffer);
		for (int i = from; i <= to; i++) {
			View child = adapter.getView(i, null, this);
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			if (lp == null) {
				lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			}
			addViewInLayout(child, -1, lp, true);
		}
		firstPage = from;
		bufferCenter = currentPage;
		requestLayout();
		invalidate();
	}

	private int firstPage;
	private int bufferCenter;

	private View getChildForPage(int page) {
		int index = page - firstPage;
		return index >= 0 && index < getChildCount() ? getChildAt(index) : null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		int maxHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
			maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
		}
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int height = heightMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec)
				: heightMode == MeasureSpec.AT_MOST ? Math.min(maxHeight, MeasureSpec.getSize(heightMeasureSpec)) : maxHeight;
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int left = (firstPage + i) * width;
			child.layout(left, 0, left + width, child.getMeasuredHeight());
		}
		if (changed && scroller.isFinished()) {
			scrollTo(currentPage * width, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = ev.getX();
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(ev.getX() - lastX) > touchSlop) {
				dragging = true;
			}
			break;
		default:
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (getViewsCount() == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			int dx = (int) (lastX - ev.getX());
			lastX = ev.getX();
			int max = (getViewsCount() - 1) * getWidth();
			int x = Math.max(0, Math.min(getScrollX() + dx, max));
			scrollTo(x, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			int velocity = (int) velocityTracker.getXVelocity();
			int target;
			if (velocity > SNAP_VELOCITY && currentPage > 0) {
				target = currentPage - 1;
			} else if (velocity < -SNAP_VELOCITY && currentPage < getViewsCount() - 1) {
				target = currentPage + 1;
			} else {
				target = getWidth() == 0 ? currentPage : (getScrollX() + getWidth() / 2) / getWidth();
			}
			snapToPage(target);
			velocityTracker.recycle();
			velocityTracker = null;
			dragging = false;
			break;
		default:
			break;
		}
		return true;
	}

	private void snapToPage(int page) {
		page = Math.max(0, Math.min(page, getViewsCount() - 1));
		int delta = page * getWidth() - getScrollX();
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
		if (page != currentPage) {
			currentPage = page;
			if (indicator != null) {
				indicator.onSwitched(currentPage);
			}
		}
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		} else if (bufferCenter != currentPage && getViewsCount() > 0) {
			resetViews();
		}
	}

	@Override
	protected void onScrollChanged(int h, int v, int oldh, int oldv) {
		super.onScrollChanged(h, v, oldh, oldv);
		if (indicator != null) {
			indicator.onScrolled(h, v, oldh, oldv);
		}
	}
}
