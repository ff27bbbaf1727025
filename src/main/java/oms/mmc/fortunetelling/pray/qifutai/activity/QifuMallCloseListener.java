/*
 * Close button handler for the mall's login prompt. It records a login-cancel event with Umeng
 * analytics, then dismisses the activity's login dialog.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;

public final class QifuMallCloseListener implements View.OnClickListener {
    final QifuMallActivity activity;

    public QifuMallCloseListener(QifuMallActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Uses the same event key and cancel label as the gift screen's dismiss listener, so
        // cancels from both prompts are counted under one label.
        MobclickAgent.onEvent(this.activity, AnalyticsEventKeys.loginPromptEvent, AnalyticsEventKeys.loginCancelLabel);
        activity.loginDialog.dismiss();
    }
}
