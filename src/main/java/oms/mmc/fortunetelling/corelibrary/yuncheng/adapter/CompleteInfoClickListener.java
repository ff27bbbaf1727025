/*
 * Opens the user profile screen from the score-task card's first button and tags the intent with
 * the action "yuncheng". It records the tap as two Umeng events, one under the analysis key and
 * one under the task-card key, both with the same label.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.login.activity.UserInfoActivity;

final class CompleteInfoClickListener implements View.OnClickListener {
    final ScoreTaskDelegate delegate;

    CompleteInfoClickListener(ScoreTaskDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.delegate.activity, UserInfoActivity.class);
        intent.setAction("yuncheng");
        this.delegate.activity.startActivity(intent);
        MobclickAgent.onEvent(this.delegate.activity, "fortunetelling_analyse", "完善资料");
        MobclickAgent.onEvent(this.delegate.activity, "fortunetelling_taskcards", "完善资料");
    }
}
