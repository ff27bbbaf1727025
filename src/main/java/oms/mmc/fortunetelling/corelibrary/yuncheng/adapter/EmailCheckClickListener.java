/*
 * Opens the email verification screen from the score-task card's second button, with the intent
 * action "yuncheng". It records the tap as Umeng events under both the analysis and task-card
 * keys, with one shared label.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.login.activity.EmailCheckActivity;

final class EmailCheckClickListener implements View.OnClickListener {
    final ScoreTaskDelegate delegate;

    EmailCheckClickListener(ScoreTaskDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.delegate.activity, EmailCheckActivity.class);
        intent.setAction("yuncheng");
        this.delegate.activity.startActivity(intent);
        MobclickAgent.onEvent(this.delegate.activity, "fortunetelling_analyse", "验证邮箱");
        MobclickAgent.onEvent(this.delegate.activity, "fortunetelling_taskcards", "验证邮箱");
    }
}
