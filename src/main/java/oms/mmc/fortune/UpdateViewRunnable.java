/*
 * Runnable whose run method only calls the activity's updateView.
 */
package oms.mmc.fortune;

final class UpdateViewRunnable implements Runnable {
    final FyLingFuActivity activity;

    UpdateViewRunnable(FyLingFuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.updateView();
    }
}
