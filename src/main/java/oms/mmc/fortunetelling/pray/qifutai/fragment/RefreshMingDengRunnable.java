/*
 * Refreshes the lamp fragment's lamps and then its status when run, in that order.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

final class RefreshMingDengRunnable implements Runnable {
    final QifuMingDengZuoFragment fragment;

    RefreshMingDengRunnable(QifuMingDengZuoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.refreshLamps();
        // Runs after the lamp refresh, so the status is computed against the refreshed lamps.
        fragment.refreshStatus();
    }
}
