/*
 * Runnable that calls goToYuangongMingdeng on its activity, so that call can be posted or delayed.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

final class RefreshMingDengRunnable implements Runnable {
    final QiFuMingDengActivity activity;

    RefreshMingDengRunnable(QiFuMingDengActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.goToYuangongMingdeng();
    }
}
