/*
 * Settings screen whose onClickSetting branches on the clicked view's id. The actions are web
 * pages in WebActivity, a login dialog or the score screen depending on login, feedback, sharing,
 * rating, a reminder toggle, and a five-tap gesture on the version label. onCreate shows the
 * version and matches the reminder icon to the stored preference. Each toggle saves the new
 * preference and redraws the icon through updateRemindImage.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import oms.mmc.example.feedbacklib.core.FeedbackAgent;
import oms.mmc.util.ChannelUtils;
import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.ui.LingjiShareHelper;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.util.AppVersionUtils;
import oms.mmc.fortunetelling.baselibrary.util.NotifyPrefs;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiApplication;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.notify.RemindReceiver;
import oms.mmc.fortunetelling.baselibrary.widget.CustomDialog;

public class SettingActivity
        extends FragmentHostActivity
{
    /**
     * Static and shared by all instances; passed to WebActivity as the web_url extra.
     */
    private static String followUrl = "http://m.fortune-app.example/follow/";
    private ImageView remindImage;
    /**
     * Created on the first score tap without login and reused after. Its content view and button
     * listeners are set again each time it is shown.
     */
    CustomDialog dialog;
    /**
     * Uptimes of the last five version-label taps, oldest at index 0.
     */
    long[] clickTimes = new long[5];

    private void updateRemindImage(boolean enable)
    {
        if (enable)
            this.remindImage.setImageResource(R.drawable.lingji_setting_remind_true);
        else
            this.remindImage.setImageResource(R.drawable.lingji_setting_remind_false);
    }

    @Override
    protected final void onTitleReady(TextView text)
    {
        super.onTitleReady(text);
        text.setText(R.string.lingji_drawer_list_setting);
    }

    public void onClickSetting(View paramView)
    {
        if (paramView.getId() == R.id.lingji_setting_aboutlingji_tv) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("web_url", "http://m.fortune-app.example/Index/aboutus");
            startActivity(intent);
        } else if (paramView.getId() == R.id.lingji_setting_fans_tv) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("web_url", followUrl);
            startActivity(intent);
            MobclickAgent.onEvent(this, AnalyticsEventKeys.addLingjiQq);
        } else if (paramView.getId() == R.id.lingji_setting_jifen_tv) {
            // Without a user, a login dialog appears whose buttons get listeners built with this
            // activity. A logged-in user goes straight to UserScoreActivity.
            if (LingJiUserManager.getInstance().getUserInfo() == null) {
                if (this.dialog == null)
                    this.dialog = new CustomDialog(this);
                this.dialog.setContentView(R.layout.lingji_score_login_dialog);
                Button loginButton = (Button) this.dialog.findViewById(R.id.lingji_dialog_login);
                View cancelButton = this.dialog.findViewById(R.id.lingji_dialog_cancel);
                ((TextView) this.dialog.findViewById(R.id.lingji_score_login_text)).setText(getString(R.string.lingji_login_tip_text4));
                loginButton.setOnClickListener(new SettingLoginClickListener(this));
                cancelButton.setOnClickListener(new SettingDismissClickListener(this));
                this.dialog.show();
            } else {
                startActivity(new Intent(this, UserScoreActivity.class));
            }
        } else if (paramView.getId() == R.id.lingji_setting_clientservice_tv) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("web_url", "http://m.fortune-app.example/Index/answerList");
            startActivity(intent);
        } else if (paramView.getId() == R.id.lingji_setting_feedback_tv) {
            // The options are set before openFeedback so the feedback screen opens with them.
            HashMap<String, String> feedbackConfig = new HashMap<>();
            feedbackConfig.put("enableAudio", "1");
            feedbackConfig.put("themeColor", "#F8F7EE");
            FeedbackAgent.setOptions(feedbackConfig);
            FeedbackAgent.openFeedback(this);
        } else if (paramView.getId() == R.id.lingji_setting_share_tv) {
            // Only the base library's icon drawable is given; every other argument is null or 0.
            LingjiShareHelper.shareWithBitmapAndStyle(this, null, null, null, null, 0, oms.mmc.fortunetelling.baselibrary.R.drawable.lingji_icon, null);
        } else if (paramView.getId() == R.id.lingji_setting_evaluate_tv) {
            ChannelUtils.setPinFenFlag(this);
        } else if (paramView.getId() == R.id.lingji_setting_notifi) {
            // The new state is the inverse of the stored one. It is saved first, and then the
            // icon, the broadcast or the alarm cancel follow from it.
            boolean remindEnabled = !NotifyPrefs.isNotifyEnabled(this);
            DebugConfig.log("notify?" + remindEnabled);
            NotifyPrefs.setNotifyEnabled(this, remindEnabled);
            updateRemindImage(remindEnabled);
            if (remindEnabled) {
                RemindReceiver.sendRemindBroadcast(this);
            } else {
                RemindReceiver.cancelRemindAlarm(this);
            }
        } else if (paramView.getId() == R.id.lingji_setting_join_tv) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("web_url", "http://x.eqxiu.com/s/h76eGj6I");
            startActivity(intent);
        } else if (paramView.getId() == R.id.version_text) {
            // Five taps on the version within two seconds open the patch screen
            System.arraycopy(this.clickTimes, 1, this.clickTimes, 0, this.clickTimes.length - 1);
            // After the shift drops the oldest entry, the newest tap's uptime goes in the last
            // slot.
            this.clickTimes[(this.clickTimes.length - 1)] = SystemClock.uptimeMillis();
            // For taps at 10000, 10300, 10600, 10900 and 11200 ms, clickTimes[0] is 10000, which
            // is at least 11200 - 2000 = 9200, so the patch screen opens. The array is not
            // cleared, so each further quick tap opens it again.
            if (this.clickTimes[0] >= SystemClock.uptimeMillis() - 2000L) {
                ((LingJiApplication) getApplication()).goPatchMsgActivity();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_setting_activity);
        this.remindImage = ((ImageView) findViewById(R.id.lingji_setting_jieri_iv));
        ((TextView) findViewById(R.id.version_text)).setText("V" + AppVersionUtils.getVersionName(getApplication()));
        // The icon starts in step with the stored reminder preference.
        updateRemindImage(NotifyPrefs.isNotifyEnabled(this));
    }
}
