/*
 * Dismiss handler for the gift screen's login prompt that logs a login-cancel analytics event and
 * closes the prompt without starting login.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;

final class QifuMallGiftDismissListener implements View.OnClickListener {
    final QifuMallGiftActivity activity;

    QifuMallGiftDismissListener(QifuMallGiftActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The event is logged before the dialog closes; the key and label match those in
        // QifuMallCloseListener.
        MobclickAgent.onEvent(activity, AnalyticsEventKeys.loginPromptEvent, AnalyticsEventKeys.loginCancelLabel);
        activity.loginDialog.dismiss();
    }
}
