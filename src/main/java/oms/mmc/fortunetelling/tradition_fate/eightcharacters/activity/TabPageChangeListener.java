package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.support.v4.view.ViewPager;

/**
 * Only onPageSelected(int) does anything: it forwards the selected page index to the activity. The other
 * callbacks are ignored.
 */
final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final TabPagerActivity activity;

	TabPageChangeListener(TabPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int position) {
	}

	@Override
	public final void onPageScrolled(int i, float v, int i2) {
	}

	@Override
	public final void onPageSelected(int position) {
		activity.onPageSelected(position);
	}
}
