/*
 * Base receiver that keeps an hourly RTC_WAKEUP alarm aimed back at the concrete subclass and
 * hands every broadcast to onNotice. A broadcast whose action is not the alarm's own step action
 * re-arms the schedule. The alarm's own firings leave it running. Subclasses stop it with
 * cancelAlarm.
 */
package oms.mmc.fu.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public abstract class AbsNoticeReceiver extends BroadcastReceiver {
	private AlarmManager alarmManager;
	private PendingIntent pendingIntent;

	private long repeatInterval = 3600000;
	private boolean firstRun = true;
	
	/**
	 * Uses the fields set in onReceive, so it must run only after onReceive on this instance has
	 * created them.
	 */
	protected final void cancelAlarm() {
		alarmManager.cancel(pendingIntent);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		
		
		if (firstRun) {
			firstRun = false;
			repeatInterval = 3600000;
			if (repeatInterval < 1000) {
				repeatInterval = 3600000;// 默认是1个钟执行一次
			}
		}
		
		String action = intent.getAction();
		if (!TextUtils.isEmpty(action)) {
			if (action.equals("oms.mmc.ACTION_NOTICE_WAKE")) {
			}
		}
		
		
		if (alarmManager == null || pendingIntent == null) {
			alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			
			// getClass() targets the subclass. Request code 50 with FLAG_UPDATE_CURRENT yields one
			// matching PendingIntent, so cancel and setRepeating act on the same alarm.
			Intent intent1 = new Intent(context, getClass());
			intent1.setAction("oms.mmc.ACTION_NOTICE_STEP");

			pendingIntent = PendingIntent.getBroadcast(context, 50, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		
		if (!"oms.mmc.ACTION_NOTICE_STEP".equals(action)) {
			cancelAlarm();
			// The old alarm is cancelled first so each broadcast other than the alarm's own restarts one
			// hourly schedule 5 s from now; repeatInterval is not used here, AlarmManager.INTERVAL_HOUR is.
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 5000, AlarmManager.INTERVAL_HOUR, pendingIntent);
		}
		onNotice(context);
		
		
	}
	
	protected abstract void onNotice(Context context);
}
