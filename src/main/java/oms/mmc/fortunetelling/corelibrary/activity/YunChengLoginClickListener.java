/*
 * Login button handler in the dialog built by YunChengDialogClickListener. It logs a login-dialog
 * analytics event, starts LoginActivity with the "yunshi" action and dismisses the dialog. The
 * activity is reached through two owners: this listener's owner, then that owner's YunShiViews
 * owner.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.login.activity.LoginActivity;
import oms.mmc.widget.MMCAlertDialog;

final class YunChengLoginClickListener implements View.OnClickListener {

    YunChengLoginClickListener(YunChengDialogClickListener listener, MMCAlertDialog mmcalertdialog) {
        owner = listener;
        dialog = mmcalertdialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(owner.owner.activity, LoginActivity.class);
        MobclickAgent.onEvent(owner.owner.activity, AnalyticsEventKeys.fortunetellingMyfortune, AnalyticsEventKeys.labelLoginDialog);
        intent.setAction("yunshi");
        owner.owner.activity.startActivity(intent);
        dialog.dismiss();
    }

    final YunChengDialogClickListener owner;
    final MMCAlertDialog dialog;
}
