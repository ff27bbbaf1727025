/*
 * Confirm handler for the gift screen's login prompt. It logs a login-confirm analytics event,
 * prepares the gift activity, asks the application to open login, and closes the prompt.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

final class QifuMallGiftLoginListener implements View.OnClickListener {
    final QifuMallGiftActivity activity;

    QifuMallGiftLoginListener(QifuMallGiftActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity, AnalyticsEventKeys.loginPromptEvent, AnalyticsEventKeys.loginConfirmLabel);
        // Order here: the activity is prepared before the app-level login screen is requested, and
        // the prompt is dismissed last.
        QifuMallGiftActivity.prepareLogin(activity);
        BaseLingJiApplication.getApp().gotoLogin();
        activity.loginDialog.dismiss();
    }
}
