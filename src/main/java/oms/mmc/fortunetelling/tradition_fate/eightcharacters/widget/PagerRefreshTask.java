package oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget;

/** this class is on the UI thread */
final class PagerRefreshTask implements Runnable{
	/**
	 * Posted to the main thread, since views are touched.
	 */
	final CommonPager pager;
	
	PagerRefreshTask(CommonPager pager) {
		this.pager = pager;
	}
	@Override
	public final void run() {
		this.pager.refreshViews();
	}
}
