/*
 * Schedules GetLampTimeOutService to be started repeatedly through AlarmManager.
 */
package oms.mmc.fortunetelling.qifumingdeng.lamp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import oms.mmc.fortunetelling.qifumingdeng.provide.GetLampTimeOutService;

public final class PollingAlarm {

    public static void startPolling(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, GetLampTimeOutService.class);
        i.setAction("OMS.MMC.QIFUMINGDENG.POLLING_SERVICE");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent. Calling
        // startPolling again therefore replaces the existing alarm instead of adding another.
        PendingIntent pending = PendingIntent.getService(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        //不管设备是否在Sleep状态，50秒轮询一次
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), 50 * 1000, pending);
    }

}
