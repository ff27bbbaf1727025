package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 十年活动奖励提示框: 以后再说
 */
final class TenYearCancelListener implements View.OnClickListener {

    final MainActivity activity;
    final Dialog dialog;

    TenYearCancelListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
