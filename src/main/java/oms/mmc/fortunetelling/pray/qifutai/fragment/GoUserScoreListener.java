/*
 * Sends the user to their score page from the insufficient-score tips dialog, then closes the
 * offer detail dialog if present and the tips dialog itself.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * 前往我的虔诚值
 */
final class GoUserScoreListener implements View.OnClickListener {
    final QifuMallFragment fragment;

    GoUserScoreListener(QifuMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BaseLingJiApplication.getApp().gotoUserScore();
        // The detail dialog may not exist, so it is checked; the tips dialog is the one that hosts
        // this button, so it is already set.
        if (fragment.detailDialog != null)
            fragment.detailDialog.dismiss();
        fragment.dialog.dismiss();
    }
}
