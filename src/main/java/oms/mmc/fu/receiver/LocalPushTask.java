/*
 * Runs on the receiver's Handler 3000 ms after a data refresh. When PushSettings.getPsMian returns
 * a nonzero value, it posts one notification that names and describes that item and opens
 * FyLingFuActivity on it. LingFu's static helpers split the value into a type and an id, which
 * index the name and description string arrays in LingFuResourceIds.
 */
package oms.mmc.fu.receiver;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortune.FyLingFuActivity;
import oms.mmc.fortune.LingFuResourceIds;
import oms.mmc.fu.module.push.PushModule;
import oms.mmc.fu.module.push.PushSettings;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.lingji.plug.R;

final class LocalPushTask implements Runnable {
	final LocalPushReceiver receiver;
	final Context context;

	LocalPushTask(LocalPushReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	public final void run() {
		PushSettings settings = PushSettings.getInstance(BaseLingJiApplication.getContext());
		PushModule module = null;
		Context context = this.context;
		int fuType = settings.getPsMian();//0代表没有东西。
		if (fuType != 0) {
			Resources resources = context.getResources();

			int type = LingFu.getType(fuType);
			int id = LingFu.getId(fuType);
			// The type is 1-based (array index type - 1), while the id is used directly as a
			// 0-based index into the chosen array.
			String name = resources.getStringArray(LingFuResourceIds.namesIds[type - 1])[id];
			String desc = resources.getStringArray(LingFuResourceIds.descItemIds[type - 1])[id];

			Calendar current = Calendar.getInstance();

			module = new PushModule();
			module.fuType = fuType;
			module.content = context.getString(R.string.fy_push_xianmian, name, desc);

			int day = current.get(Calendar.DAY_OF_WEEK);
			// start is 9 on Monday, Wednesday, Friday and Sunday and 20 otherwise. This is the
			// same split LocalPushReceiver uses to decide which window schedules this task.
			if (day == Calendar.MONDAY || day == Calendar.WEDNESDAY || day == Calendar.FRIDAY || day == Calendar.SUNDAY) {
				module.start = 9;
			} else {
				module.start = 20;
			}
		}

		if (module != null) {
			Intent intent = new Intent(context, FyLingFuActivity.class);
			intent.putExtra("ext_data", LingFu.getType(module.fuType));
			intent.putExtra("ext_data_1", LingFu.getId(module.fuType));
			intent.putExtra("ext_data_9", true);// 证明是Push过来的数据
			new StringBuilder("LocalPush:").append(LingFu.getType(module.fuType)).append(",").append(LingFu.getId(module.fuType));
			// Request code 67 keeps this PendingIntent apart from the reminder ones that use 66,
			// so neither overwrites the other's extras.
			int requestCode = 67;
			PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

			receiver.showNotification(context, contentIntent, module.content);
		}

	}
}
