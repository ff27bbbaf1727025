/*
 * Runnable that builds the god list screen by calling the activity's static initViews and then
 * initPages, in that order.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

        final class GodListLoadListener implements Runnable
{
    final GodListActivity activity;

    GodListLoadListener(GodListActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public final void run()
    {
    	GodListActivity.initViews(activity);
    	GodListActivity.initPages(activity);
    }
}
