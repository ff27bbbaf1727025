/*
 * Runnable that calls only refreshView on the activity, without refreshOperation.
 */
package oms.mmc.fortune;

final class RefreshRunnable implements Runnable {
    final FyLingFuActivity activity;

    RefreshRunnable(FyLingFuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refreshView();
    }
}
