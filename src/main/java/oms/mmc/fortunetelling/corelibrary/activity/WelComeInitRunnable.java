/*
 * Runs the welcome screen's next step. Unless WelComeActivity is already finishing, it loads
 * launch data and then moves to the next page.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

final class WelComeInitRunnable implements Runnable {

    WelComeInitRunnable(WelComeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            WelComeActivity.loadLaunchData(activity);
            WelComeActivity.goNextPage(activity);
        }
    }

    final WelComeActivity activity;
}
