/*
 * Runnable that sets the activity's status icon from the current ling fu and then refreshes the
 * activity's views.
 */
package oms.mmc.fortune;

import android.view.View;

import oms.mmc.lingji.plug.R;

/**
 * 更新已加持符图标的更新回调
 *
 */
final class RefreshLingFuRunnable implements Runnable {
    final FyLingFuActivity activity;

    RefreshLingFuRunnable(FyLingFuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.lingFu != null) {
            int id = 0;
            // Checked in the order jiachi, kaiguang, qingfu, so the first true state wins; if none
            // holds, id stays 0 and the icon is left unchanged.
            if (activity.lingFu.isJiachi()) {
                id = R.drawable.fy_lingfu_jia;
            } else if (activity.lingFu.isKaiguang()) {
                id = R.drawable.fy_lingfu_jia;
            } else if (activity.lingFu.isQingfu()) {
                id = R.drawable.fy_lingfu_kai;
            }

            if (id != 0) {
                activity.imageView.setImageResource(id);
                activity.imageView.setVisibility(View.VISIBLE);
            }
        } else {
            // With no ling fu the qing icon is set, but visibility is not changed.
            activity.imageView.setImageResource(R.drawable.fy_lingfu_qing);
        }

        // refreshViews runs in every case.
        activity.refreshViews();
    }
}
