/*
 * Main-thread step that stores the load result's numeric state on the pager and refreshes its
 * views; e.g. SUCCEED sets 103, which shows the content view.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget;

/** this class is on the UI thread */
final class PagerResultTask implements Runnable{
	final PagerLoadTask parent;
	final CommonPager.LoadResult result;
	
	PagerResultTask(PagerLoadTask parent, CommonPager.LoadResult result) {
		this.parent = parent;
		this.result = result;
	}
	@Override
	public final void run() {
		parent.pager.state = result.getValue();
		parent.pager.refreshViews();
	}
}
