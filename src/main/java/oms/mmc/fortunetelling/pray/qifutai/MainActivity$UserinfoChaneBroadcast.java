package oms.mmc.fortunetelling.pray.qifutai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 用户信息变化时刷新积分的广播
 */
public class MainActivity$UserinfoChaneBroadcast extends BroadcastReceiver {
    final MainActivity activity;

    public MainActivity$UserinfoChaneBroadcast(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getUserInfo is called twice, so the score is copied only when a user is present;
        // otherwise the previous score stays as it was.
        if (this.activity.userService.getUserInfo() != null) {
            this.activity.score = this.activity.userService.getUserInfo().getSocre();
        }
        // Runs even with no user, so the score display is refreshed on every broadcast, adding
        // zero points.
        this.activity.addScore(0);
    }
}
