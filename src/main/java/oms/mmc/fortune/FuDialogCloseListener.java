package oms.mmc.fortune;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.util.SettingUtils;
import oms.mmc.fortunetelling.baselibrary.widget.TipDialog;

/**
 * Closes the tip and turns marketing off without continuing the flow.
 */
final class FuDialogCloseListener implements View.OnClickListener {
    final FyLingFuActivity activity;
    final TipDialog dialog;

    FuDialogCloseListener(FyLingFuActivity activity, TipDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        SettingUtils.setMarketingEnabled(activity, false);
    }
}
