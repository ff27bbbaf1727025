/*
 * Calls the event list's autoRefresh when run, so the code can post a refresh to start later.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

final class ScoreEventRefreshRunnable implements Runnable {

    final ScoreEventActivity activity;

    ScoreEventRefreshRunnable(ScoreEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refreshLayout.autoRefresh();
    }
}
