/*
 * Calls the message list's autoRefresh when run, so the code can post a refresh to start later.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

final class UserMessageRefreshRunnable implements Runnable {

    final UserMessageActivity activity;

    UserMessageRefreshRunnable(UserMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refreshLayout.autoRefresh();
    }
}
