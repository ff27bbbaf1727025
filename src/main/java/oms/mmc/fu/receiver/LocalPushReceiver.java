/*
 * Handles each alarm from AbsNoticeReceiver. Unless pushes are turned off in the default
 * preferences, it runs push work at most once per morning (9–11) or evening (20–23) window per
 * day, tracked by the time stored under ps_lnt. In the window picked by weekday it refreshes data
 * and schedules LocalPushTask. In the morning window it also checks each paid LingFu for a
 * kaiguang or jiachi reminder date that falls on today. Every notification goes through
 * showNotification.
 */
package oms.mmc.fu.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortune.FyLingFuActivity;
import oms.mmc.fu.launch.FuAnalytics;
import oms.mmc.fu.launch.LingFuDataUtils;
import oms.mmc.fu.module.manager.FuManager;
import oms.mmc.fu.module.push.PushModule;
import oms.mmc.fu.module.push.PushSettings;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.lingji.plug.R;

/**
 * 灵符的推送触发器
 */
@SuppressWarnings("deprecation")
public class LocalPushReceiver extends AbsNoticeReceiver {
	private Random random = new Random();

	/**
	 * Cancels every notification this app has posted before showing the new one under a random id
	 * below 10000. Right after each call, this is the only notification from the app that is
	 * showing.
	 */
	final void showNotification(Context context, PendingIntent pendingIntent, String content) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancelAll();

		Notification notification = new Notification();
		notification.when = System.currentTimeMillis();
		notification.flags = Notification.FLAG_AUTO_CANCEL;// 点击后自动清除
		notification.icon = R.drawable.lingji_icon;
		notification.contentIntent = pendingIntent;

		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.fy_layout_localpush_notify);
		remoteViews.setTextViewText(R.id.fy_localpush_notify_text, content);
		notification.contentView = remoteViews;
		notificationManager.notify(random.nextInt(10000), notification);
	}
	
	/**
	 * 推送灵符(开光，加持)内容提醒
	 * @param context
	 */
	private void pushFuReminders(Context context) {
		PushSettings settings = PushSettings.getInstance(BaseLingJiApplication.getContext());
		
		List<LingFu> lingFus = LingFuDataUtils.getPaidFus(settings.context);
		List<PushModule> modules = new ArrayList<PushModule>();
		for (LingFu lf : lingFus) {
			PushModule module = null;
			
			// Kaiguang reminder: the target is the lastTime day-of-month plus 15, checked against
			// the length of the current month. Examples with a 30-day current month: lastTime on
			// the 20th of this month gives 35 > 30, so lastTime + 15 days, the 5th of next month.
			// lastTime on the 3rd of last month with today the 10th gives the 18th of this month.
			// lastTime on the 20th of last month with today the 25th gives 35 > 30, so the 20th of
			// next month.
			if (lf.isQingfu() && !lf.isKaiguang()) {// 如果开光时间触发并且未开光
				module = new PushModule();
				module.content = context.getString(R.string.fy_push_kaiguang, lf.fuName);
				Calendar current = Calendar.getInstance();
				int today = current.get(Calendar.DAY_OF_MONTH);
				int tomonth = current.get(Calendar.MONTH) + 1;
				int totalDays = current.getActualMaximum(Calendar.DAY_OF_MONTH);
				new StringBuilder("[localpush] current day=").append(today).append(", month=").append(tomonth)
						.append(", totalDays=").append(totalDays);
				
				current.setTimeInMillis(lf.lastTime);
				module.day = current.get(Calendar.DAY_OF_MONTH);
				module.month = current.get(Calendar.MONTH) + 1;
				new StringBuilder("[localpush] event day=").append(module.day).append(", month=").append(module.month);
				final int temp = 15;
				int tempDay = module.day;
				if (module.month == tomonth) {
					tempDay += temp;
					if (tempDay > totalDays) { // 如果天数溢出这个月了
						current.add(Calendar.DAY_OF_YEAR, temp); //直接加15天，最新的一天
						module.day = current.get(Calendar.DAY_OF_MONTH);
						module.month = current.get(Calendar.MONTH) + 1;
					} else {
						module.day = tempDay;
					}
				} else {
					if (tempDay < today) {
						tempDay += temp;
						if (tempDay > totalDays) {
							module.month = tomonth % 12 + 1;
						} else {
							module.day = tempDay;
							module.month = tomonth;
						}
					} else {
						module.day = tempDay;
						module.month = tomonth;
					}
				}
				new StringBuilder("[localpush] kaiguang module= ").append(module);
			} else if (lf.isKaiguang() && !lf.isJiachi()) {// 如果加持时间触发并且未加持
				module = new PushModule();
				module.content = context.getString(R.string.fy_push_jaichi, lf.fuName);
				Calendar calendar = Calendar.getInstance();
				int today = calendar.get(Calendar.DAY_OF_MONTH);
				module.month = calendar.get(Calendar.MONTH) + 1;
				
				calendar.setTimeInMillis(lf.lastTime);
				module.day = calendar.get(Calendar.DAY_OF_MONTH);
				if (today > module.day) {
					// % 12 + 1 moves to the next month and wraps 12 to 1.
					module.month = module.month % 12 + 1;
				} else if (today == module.day) {
					if (module.month == calendar.get(Calendar.MONTH) + 1) {
						module.month = module.month % 12 + 1;
					}
				}
				new StringBuilder("[localpush] jiachi module= ").append(module);
			}
			
			if (module != null) {
				// fuType holds lf.getFlags(). The loop below decodes it through LingFu's static
				// helpers for the intent extras and for choosing the event.
				module.fuType = lf.getFlags();
				modules.add(module);
			}
		}
		
		new StringBuilder("[localpush] kaiguangjiachi modules=>>").append(modules);

		Calendar calendar = Calendar.getInstance();
		int current = calendar.get(Calendar.DAY_OF_MONTH);
		int month = calendar.get(Calendar.MONTH) + 1;
		new StringBuilder("current day=").append(current).append(", month=").append(month);

		// Only modules whose day and month equal today notify; the year is not compared. Each
		// match calls showNotification, which clears earlier notifications, so with several
		// matches only the last stays visible. All matches share request code 66, so
		// FLAG_UPDATE_CURRENT rewrites the extras of one PendingIntent.
		for (PushModule m : modules) {
			if (m.day == current && m.month == month) {
				Intent intent = new Intent(context, FyLingFuActivity.class);
				intent.putExtra("ext_data", LingFu.getType(m.fuType));
				intent.putExtra("ext_data_1", LingFu.getId(m.fuType));
				int requestCode = 66;
				PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				showNotification(context, contentIntent, m.content);
				
				if (!LingFu.isKaiguang(m.fuType)) {// 如果开光，否则加持
					FuAnalytics.trackEvent(context, "购买后开光提醒", "购买15日后开光提醒");
				} else if (!LingFu.isJiachi(m.fuType)) {
					FuAnalytics.trackEvent(context, "购买后加持提醒", "购买30日后加持提醒");
				}
			}
		}
	}
	
	/**
	 * 刷新数据后延迟3秒推送限免灵符
	 */
	private void scheduleXianmianPush(Context context) {
		FuManager.getInstance(BaseLingJiApplication.getContext()).requestLingFu();
        
        // new Handler() binds to the calling thread's Looper. onReceive runs on the main thread,
        // so the task runs there too, after requestLingFu has been issued.
        Handler handler = new Handler();
        handler.postDelayed(new LocalPushTask(this, context), 3000);
	}

	@Override
	@SuppressWarnings("unused")
	protected final void onNotice(Context context) {
		// Turning the preference off cancels the alarm, so alarms stop until another broadcast
		// reaches AbsNoticeReceiver and re-arms them.
		boolean set = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("notify_setting_dade", true);
		if (!set) {//如果设置的不让推送，就取消定时任务。
			cancelAlarm();
			return;
		}
		
		PushSettings settings = PushSettings.getInstance(BaseLingJiApplication.getContext());
		long lastPushTime = settings.getPreferences().getLong("ps_lnt", 0);
		
		Calendar lastCalendar =  Calendar.getInstance();
		lastCalendar.setTimeInMillis(lastPushTime);
		Calendar currentPushCalendar =  Calendar.getInstance();
		
		int currentHour = currentPushCalendar.get(Calendar.HOUR_OF_DAY);
		boolean goodTime = false;// 是否是可推送的时间
		boolean morningTime = false;// 是否在9-11点之间
		// morningTime records which window the current hour is in, because only the morning window
		// sends item reminders.
		if ((currentHour >= 9 && currentHour <= 11) ){
			goodTime = true;
			morningTime = true;
		}
		if (currentHour >= 20 && currentHour <= 23) {
			goodTime = true;
		}
		
		if(goodTime){// 在可推送时间内
			new StringBuilder("lastPushTime").append(lastPushTime).append("   PushTime").append(currentPushCalendar.getTimeInMillis());
			// At most one push run per window per calendar day: a stored time on the same date in
			// the same window skips the work, and a stored 0 (never pushed) always differs from today.
			if (lastCalendar.get(Calendar.YEAR) == currentPushCalendar.get(Calendar.YEAR) 
					&& lastCalendar.get(Calendar.MONTH) == currentPushCalendar.get(Calendar.MONTH) 
					&& lastCalendar.get(Calendar.DAY_OF_MONTH) == currentPushCalendar.get(Calendar.DAY_OF_MONTH)
					&& (lastCalendar.get(Calendar.HOUR_OF_DAY) <= 11) == morningTime) {
				int lastHour = lastCalendar.get(Calendar.HOUR_OF_DAY);					
			} else {
				new StringBuilder("[localpush] 开始处理推送。时间: ").append(currentPushCalendar.getTime().toString());
				Calendar calendar = Calendar.getInstance();
				int currentDay = calendar.get(Calendar.DAY_OF_WEEK);
				int hour = calendar.get(Calendar.HOUR_OF_DAY);
				// 周一、周三、周五、周日在9-11点推送，其余在20-23点推送
				if (currentDay == Calendar.MONDAY || currentDay == Calendar.WEDNESDAY || currentDay == Calendar.FRIDAY || currentDay == Calendar.SUNDAY) {
					if (hour >= 9 && hour <= 11) {
						scheduleXianmianPush(context);
					}
				} else if (hour >= 20 && hour <= 23) {
					scheduleXianmianPush(context);
				}
				
				/*
				 * 推送灵符消息
				 */
				if (morningTime) {
					pushFuReminders(context);
				}
				
				long push = currentPushCalendar.getTimeInMillis();
				// The time is stored even if nothing was shown, so later alarms in the same window
				// of the same day do nothing.
				settings.getPreferences().edit().putLong("ps_lnt", push).commit();
			}
		}
	}
}
