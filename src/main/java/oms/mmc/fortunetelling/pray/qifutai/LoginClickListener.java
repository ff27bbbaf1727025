/*
 * Login button handler. It logs a login event to Umeng, sets the activity's pendingReload flag,
 * and closes the optional PrayGodDialog. It then asks the application to open the login screen and
 * dismisses the activity's loginDialog.
 */
package oms.mmc.fortunetelling.pray.qifutai;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.pray.qifutai.dialog.PrayGodDialog;

/**
 * 跳转登录的监听
 */
final class LoginClickListener implements View.OnClickListener {

    final MainActivity activity;
    final PrayGodDialog dialog;

    LoginClickListener(MainActivity activity, PrayGodDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        MobclickAgent.onEvent(activity, AnalyticsEventKeys.loginDialogEvent,
                AnalyticsEventKeys.loginDialogLogin);
        activity.pendingReload = true;
        // The PrayGodDialog may be null, in which case it is skipped; loginDialog is dismissed in
        // every case.
        if (dialog != null) {
            this.dialog.dismiss();
        }
        BaseLingJiApplication.getApp().gotoLogin();
        activity.loginDialog.dismiss();
    }
}
