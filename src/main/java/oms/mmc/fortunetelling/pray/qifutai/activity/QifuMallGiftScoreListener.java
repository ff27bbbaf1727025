/*
 * Score dialog button handler that asks the application to open the user score screen, then
 * dismisses the score dialog.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

final class QifuMallGiftScoreListener implements View.OnClickListener {
    final QifuMallGiftActivity activity;

    QifuMallGiftScoreListener(QifuMallGiftActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        BaseLingJiApplication.getApp().gotoUserScore();
        activity.scoreDialog.dismiss();
    }
}
