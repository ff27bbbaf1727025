/*
 * Runs after a successful event request. It reloads the event data into the activity, ends the
 * pull-to-refresh animation and tells the adapter that the list changed.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

final class ScoreEventPostRefreshRunnable implements Runnable {

    final ScoreEventRequestCallback callback;

    ScoreEventPostRefreshRunnable(ScoreEventRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ScoreEventActivity.reloadEventData(callback.activity);
        callback.activity.refreshLayout.refreshComplete();
        callback.activity.adapter.notifyDataSetChanged();
    }

}
