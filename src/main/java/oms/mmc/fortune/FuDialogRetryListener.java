package oms.mmc.fortune;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.util.SettingUtils;
import oms.mmc.fortunetelling.baselibrary.widget.TipDialog;

/**
 * Behaves exactly like FuDialogOkListener: it dismisses, turns marketing off and continues the
 * flow.
 */
final class FuDialogRetryListener implements View.OnClickListener {
    final FyLingFuActivity activity;
    final TipDialog dialog;

    FuDialogRetryListener(FyLingFuActivity activity, TipDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        SettingUtils.setMarketingEnabled(activity, false);
        activity.continueFlow();
    }
}
