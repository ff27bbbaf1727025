package com.velviria.core.uit.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velviria.core.log.Logger;
import com.velviria.core.uit.UitConfig;
import com.velviria.core.uit.service.UITService;

/**
 * 系统广播（开机、日期、语言、存储、电源……）到来时触发一次"定时更新"；子类只是清单里的别名
 */
public class BaseUITReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (UitConfig.debugEnabled) {
            Logger.log("[UIT] " + getClass().getSimpleName() + " receive action=>> " + intent.getAction());
        }
        startUpdate(context);
    }

    protected void startUpdate(Context context) {
        UITService.startUpdate(context);
    }
}
