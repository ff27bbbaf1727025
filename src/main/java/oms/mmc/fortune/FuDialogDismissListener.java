package oms.mmc.fortune;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.util.SettingUtils;
import oms.mmc.fortunetelling.baselibrary.widget.TipDialog;

/**
 * Closes the tip and runs the first-launch setting. It leaves marketing unchanged and does not
 * continue the flow.
 */
final class FuDialogDismissListener implements View.OnClickListener {
    final FyLingFuActivity activity;
    final TipDialog dialog;

    FuDialogDismissListener(FyLingFuActivity activity, TipDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        SettingUtils.onFirstLaunch(activity);
    }
}
