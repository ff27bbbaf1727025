/*
 * Close control of the login dialog. It first logs a close event to Umeng analytics under the
 * login-dialog event key, then dismisses the activity's loginDialog, which it reads at click time.
 */
package oms.mmc.fortunetelling.pray.qifutai;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;

/**
 * 关闭
 */
final class DismissClickListener implements View.OnClickListener {
    final MainActivity activity;

    DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity, AnalyticsEventKeys.loginDialogEvent,
                AnalyticsEventKeys.loginDialogClose);
        activity.loginDialog.dismiss();
    }
}
