package oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget;

import android.view.View;

/** 
 * error view's OnClick Listener. clicking it makes the pager retry
 */
final class PagerRetryListener implements android.view.View.OnClickListener{
	/**
	 * Clicking the error view's button triggers retry.
	 */
	final CommonPager pager;
	
	PagerRetryListener(CommonPager pager) {
		this.pager = pager;
	}
	@Override
	public final void onClick(View v) {
		pager.retry();
	}
}
