/*
 * Looks up the tips views and then shows the tips; the lookup runs first so that showTips has
 * views to fill.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

final class ScoreTipsRefreshRunnable implements Runnable {

    final ScoreTipsActivity activity;

    ScoreTipsRefreshRunnable(ScoreTipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ScoreTipsActivity.findViews(activity);
        ScoreTipsActivity.showTips(activity);
    }
}
