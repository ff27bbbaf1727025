/*
 * Runnable that opens the qianMing dialog, prefilled with the page fu's current userLabel.
 */
package oms.mmc.fortune;

final class UserLabelRunnable implements Runnable {
    final FyLingFuActivity activity;

    UserLabelRunnable(FyLingFuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showQianMingDialog(activity.lingFu.userLabel);
    }
}
