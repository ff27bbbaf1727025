/*
 * Background service that builds the lamp-expiry reminder notification and hands the expiry check
 * to a NotifyThread on each start. onCreate prepares the notification manager, the builder and the
 * notifyShown flag read from preferences. onStart then launches a new NotifyThread, which reads
 * and writes these service fields. Tapping the notification opens QiFuMainActivity with the
 * intent_jump_qiandenglou extra set to true.
 */
package oms.mmc.fortunetelling.qifumingdeng.provide;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import oms.mmc.fortunetelling.qifumingdeng.QiFuMainActivity;
import oms.mmc.lingji.plug.R;

public class GetLampTimeOutService extends Service
{
  NotificationCompat.Builder builder;
  NotificationManager notificationManager;
  /**
   * Whether a reminder is marked as already shown; loaded from is_show_notify and changed by
   * NotifyThread.
   */
  boolean notifyShown;
  /**
   * A fixed id, so each new reminder replaces the previous notification instead of adding another.
   */
  int notifyId = 13251;

  @Override
  public IBinder onBind(Intent intent)
  {
    // Returning null means the service can only be started, not bound.
    return null;
  }

  @Override
  public void onCreate()
  {
    this.notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
    this.builder = new NotificationCompat.Builder(this);
    this.builder.setContentTitle("祈福明灯提醒您");
    this.builder.setContentText("您有明灯即将到期");
    this.builder.setTicker("新消息");
    this.builder.setWhen(System.currentTimeMillis());
    this.builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
    this.builder.setAutoCancel(true);
    this.builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
    this.builder.setSmallIcon(R.drawable.ic_launcher);
    Intent intent = new Intent(this, QiFuMainActivity.class);
    Bundle bundle = new Bundle();
    bundle.putBoolean("intent_jump_qiandenglou", true);
    intent.putExtras(bundle);
    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // FLAG_UPDATE_CURRENT makes a reused pending intent get these extras.
    PendingIntent pendingIntent = PendingIntent.getActivity(this, 230, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    this.builder.setContentIntent(pendingIntent);
    this.notifyShown = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_show_notify", false);
    super.onCreate();
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
  }

  @Override
  public void onStart(Intent intent, int startId)
  {
    new NotifyThread(this).start();
    super.onStart(intent, startId);
  }
}
