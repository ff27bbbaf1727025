/*
 * Triggers a refresh on the activity's pull-to-refresh layout, so the refresh can be posted with a
 * delay.
 */
package oms.mmc.pay.prize;

final class AutoRefreshRunnable implements Runnable {

    final MMCPrizeActivity activity;

    AutoRefreshRunnable(MMCPrizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refreshLayout.autoRefresh();
    }
}
