/*
 * Runs on an executor thread: waits 200 ms, calls the pager's load(), then posts the result to the
 * main thread.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.ViewUtils;

/**
 * pager's load task 
 */
final class PagerLoadTask implements Runnable{
	final CommonPager pager;
	
	PagerLoadTask(CommonPager pager) {
		this.pager = pager;
	}
	
	@Override
	public final void run() {
		try {
			// An interrupt only cuts the wait short; load still runs.
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		CommonPager.LoadResult result = this.pager.load();
		ViewUtils.runOnMainThread(new PagerResultTask(this, result));
	}
}
