package oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

/**
 * 布局完成后，把当前页通知给页面切换监听
 */
public class FirstInCallPagerChangeViewPager extends ViewPager {
	/**
	 * Page last reported to the listener, set after layout.
	 */
	int currentItem;
	ViewPager.OnPageChangeListener pageChangeListener;
	private boolean layoutListenerAdded;

	public FirstInCallPagerChangeViewPager(Context context) {
		this(context, null);
	}
	public FirstInCallPagerChangeViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.currentItem = 0;
	}

	/**
	 * Registers a one-shot global layout listener on the first layout after a page change listener is set, so the current page is reported
	 * once it settles.
	 */
	@Override
	protected void onLayout(boolean arg0, int arg1, int arg2, int arg3, int arg4) {
		super.onLayout(arg0, arg1, arg2, arg3, arg4);

		ViewTreeObserver observer = getViewTreeObserver();
		if (observer != null && pageChangeListener != null && !layoutListenerAdded) {
			layoutListenerAdded = true;
			observer.addOnGlobalLayoutListener(new PagerLayoutListener(this));
		}
	}

	/**
	 * Kept so the page can be reported on layout, not only on a swipe.
	 */
	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		super.setOnPageChangeListener(listener);
		this.pageChangeListener = listener;
	}
}
