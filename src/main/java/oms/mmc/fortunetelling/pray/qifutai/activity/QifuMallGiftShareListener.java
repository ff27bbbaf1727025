/*
 * Confirm handler for the gift success dialog. It closes the dialog, broadcasts the big-gift
 * success action, clears the big-gift-success preference flag, and runs the gift screen's
 * post-request step.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.pay.BroadcastHelper;
import oms.mmc.fortunetelling.pray.qifutai.resources.PreferenceHelper;

final class QifuMallGiftShareListener implements View.OnClickListener {
    final QifuMallGiftActivity activity;

    QifuMallGiftShareListener(QifuMallGiftActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        activity.successDialog.dismiss();
        // Other components can react to this action string; the stored flag is reset immediately
        // afterwards.
        BroadcastHelper.sendBroadcast(activity, "action_qifutai_biggift_success");
        PreferenceHelper.setBiggiftSuccess(activity, false);
        QifuMallGiftActivity.afterGiftRequest(activity);
    }
}
