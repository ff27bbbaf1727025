/*
 * Runnable that refreshes the activity's view first and then its operation area.
 */
package oms.mmc.fortune;

final class ReloadRunnable implements Runnable {
    final FyLingFuActivity activity;

    ReloadRunnable(FyLingFuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refreshView();
        activity.refreshOperation();
    }
}
