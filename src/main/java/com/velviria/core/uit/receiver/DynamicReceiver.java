/*
 * Broadcast receiver that starts a UITService update on time-tick and screen-on broadcasts,
 * throttled by a timestamp kept in the mmc_uit shared preferences. Other non-empty actions are
 * dropped, and only a broadcast with an empty action reaches the base receiver's handling.
 */
package com.velviria.core.uit.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.velviria.core.log.Logger;
import com.velviria.core.uit.UitConfig;
import com.velviria.core.uit.service.UITService;

/**
 * 动态注册广播 action分别为： android.intent.action.TIME_TICK
 * android.intent.action.SCREEN_ON
 */
public class DynamicReceiver extends BaseUITReceiver {

    private static final String[] timeActions = {Intent.ACTION_TIME_TICK, Intent.ACTION_SCREEN_ON};

    private static SharedPreferences getPrefs(Context context) {
        // Multi-process mode on API 11 and above allows the file to be reloaded across processes.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? context.getSharedPreferences("mmc_uit", Context.MODE_MULTI_PROCESS) :
                context.getSharedPreferences("mmc_uit", Context.MODE_PRIVATE);
    }

    @Override
    protected final void startUpdate(Context context) {
        // Implements the base-class hook by starting the same UITService update.
        UITService.startUpdate(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            boolean isTime = false;
            for (String a : timeActions) {
                if (a.equalsIgnoreCase(action)) {
                    isTime = true;
                    break;
                }
            }
            // isTime : 是时间变化等
            if (isTime) {
                long currentTimeMillis = System.currentTimeMillis();
                long lastTimes = getPrefs(context).getLong("last_times", 0L);
                // 当前时间减去上次记录的时间，如果小于100毫秒，则不进行更新
                if (lastTimes == 0 || currentTimeMillis - lastTimes >= 100) {
                    if (UitConfig.debugEnabled) {
                        Logger.log("[UIT] DynamicReceiver receive action=>> " + action);
                    }
                    UITService.startUpdate(context);
                }
                // Saved even when the update was skipped, so events arriving under 100 ms apart
                // keep extending the quiet window.
                getPrefs(context).edit().putLong("last_times", currentTimeMillis).apply();
            }
            return;
        }
        super.onReceive(context, intent);
    }
}
