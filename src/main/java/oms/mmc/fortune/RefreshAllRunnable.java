/*
 * Runnable that refreshes the activity's view and then its operation area, in that order.
 */
package oms.mmc.fortune;

final class RefreshAllRunnable implements Runnable {
    final FyLingFuActivity activity;

    RefreshAllRunnable(FyLingFuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refreshView();
        activity.refreshOperation();
    }
}
