package com.velviria.core.uit.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.velviria.core.log.Logger;
import com.velviria.core.uit.UitConfig;
import com.velviria.core.uit.receiver.DynamicReceiver;

/**
 * "定时更新"的执行者：在本应用内发出 {@link #ACTION_UPDATE_IN_TIMES}，由监听它的模块（如 oms.mmc.push.RemindReceiver）各自更新
 */
public class UITService extends Service {

    public static final String ACTION_UPDATE_IN_TIMES = "com.velviria.action.ACTION_UPDATE_IN_TIMES";

    private static Context registeredIn;

    public static void startUpdate(Context context) {
        try {
            context.startService(new Intent(context, UITService.class));
        } catch (Exception e) {
            Logger.warn("[UIT] start service failed", e);
        }
    }

    /** TIME_TICK and SCREEN_ON reach only a receiver registered at run time: the first start registers it */
    @Override
    public void onCreate() {
        super.onCreate();
        if (registeredIn != getApplicationContext()) {
            registeredIn = getApplicationContext();
            IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            registeredIn.registerReceiver(new DynamicReceiver(), filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent update = new Intent(ACTION_UPDATE_IN_TIMES);
        update.setPackage(getPackageName());
        sendBroadcast(update);
        if (UitConfig.debugEnabled) {
            Logger.log("[UIT] update in times sent");
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
