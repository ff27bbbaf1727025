/*
 * Runnable that reloads the gift screen's data and then redraws its views, so the views show the
 * freshly loaded data.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

final class QifuMallGiftRefreshTask implements Runnable {
    final QifuMallGiftActivity activity;

    QifuMallGiftRefreshTask(QifuMallGiftActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        QifuMallGiftActivity.loadGiftData(activity);
        QifuMallGiftActivity.updateGiftViews(activity);
    }
}
