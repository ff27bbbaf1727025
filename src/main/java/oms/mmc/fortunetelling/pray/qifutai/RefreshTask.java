/*
 * Runnable that reloads the user's gods first, then refreshes the activity's pages.
 */
package oms.mmc.fortunetelling.pray.qifutai;

final class RefreshTask implements Runnable {
    final MainActivity activity;

    RefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.reloadUserGods();
        this.activity.refreshPages();
    }
}
