/*
 * One-shot global layout listener that records the pager's current page and reports it to the page
 * change listener.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget;

import android.view.ViewTreeObserver;

/**
 * 初始化listener
 */
final class PagerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
	final FirstInCallPagerChangeViewPager pager;
	
	PagerLayoutListener(FirstInCallPagerChangeViewPager pager) {
		this.pager = pager;
	}
	
	@Override
	public final void onGlobalLayout() {
		// Removed first, so later layouts do not report the page again.
		pager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		pager.currentItem = pager.getCurrentItem();

		if (pager.pageChangeListener != null) {
            pager.pageChangeListener.onPageSelected(pager.currentItem);
		}
	}
}
