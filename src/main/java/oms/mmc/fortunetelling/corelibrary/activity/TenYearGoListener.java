package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * 十年活动奖励提示框: 去领取(打开我的奖品)
 */
final class TenYearGoListener implements View.OnClickListener {

    final MainActivity activity;
    final Dialog dialog;

    TenYearGoListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, PrizeActivity.class));
    }
}
