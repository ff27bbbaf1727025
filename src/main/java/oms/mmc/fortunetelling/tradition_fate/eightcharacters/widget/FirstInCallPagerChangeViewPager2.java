/*
 * ViewPager that reports the current page to its page change listener through onPageSelected on
 * the first layout after an adapter is set. The initial page thus gets the same handling as later
 * selections.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 一定要在{@link #setAdapter(PagerAdapter)}之后执行调用， <br>
 * 会在之后的布局中调用监听的onPageSelected
 * 
 * 
 */
public class FirstInCallPagerChangeViewPager2 extends ViewPager {
	/**
	 * 设置适配器后，需要在下次布局时通知
	 */
	private boolean needsNotify;

	private ViewPager.OnPageChangeListener pageChangeListener;

	public FirstInCallPagerChangeViewPager2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean arg0, int arg1, int arg2, int arg3, int arg4) {
		super.onLayout(arg0, arg1, arg2, arg3, arg4);

		if (needsNotify && pageChangeListener != null) {
			int position = getCurrentItem();
			pageChangeListener.onPageSelected(position);
		}

		// The flag is cleared after every layout even when no listener is set, so a listener set
		// after that layout misses the initial report.
		needsNotify = false;
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		needsNotify = true;
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		super.setOnPageChangeListener(listener);
		this.pageChangeListener = listener;

	}
}
