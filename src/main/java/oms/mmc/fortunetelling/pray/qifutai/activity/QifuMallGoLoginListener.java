/*
 * Confirm handler for the mall's login prompt. It logs a login-confirm analytics event, closes an
 * optional extra dialog, prepares the mall activity, asks the application to open login, and
 * closes the activity's login dialog.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.app.Dialog;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

public final class QifuMallGoLoginListener implements View.OnClickListener {
    final QifuMallActivity activity;
    final Dialog dialog;

    public QifuMallGoLoginListener(QifuMallActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity, AnalyticsEventKeys.loginPromptEvent, AnalyticsEventKeys.loginConfirmLabel);
        // The extra dialog may be null and is then skipped; the activity's loginDialog is
        // dismissed at the end in either case.
        if (dialog != null) {
            dialog.dismiss();
        }
        QifuMallActivity.prepareLogin(activity);
        BaseLingJiApplication.getApp().gotoLogin();
        activity.loginDialog.dismiss();
    }
}
