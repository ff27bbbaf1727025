/*
 * Recovers an account's past orders from the pay service off the main thread and replays their
 * online service content into local persons and records. doInBackground queries the order manager
 * with the device ID, channel and account ID. It then passes each online order to the content
 * builder along with the current persons and records. The key from the last applied order becomes
 * the selected person only when none is set yet. onPostExecute delivers the result to the callback
 * on the main thread.
 */
package com.velviria.mmconline.data.restore;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.velviria.mmconline.data.UserDataStore;
import com.velviria.mmconline.data.model.PayContentBuilder;
import com.velviria.mmconline.data.person.PersonUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import oms.mmc.link.SystemHelper;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.DeviceUtils;
import oms.mmc.pay.MMCPayController.ServiceContent;
import oms.mmc.pay.OrderContentData;
import oms.mmc.pay.OrderRecoverData;
import oms.mmc.pay.PayOrderManager;
import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;

/**
 * 恢复任务
 */
public final class RestoreTask extends AsyncTask<Void, Void, Boolean> {

	/**
	 * Held weakly so that a finished screen's context can be collected while the task runs. If it
	 * is gone, no work is done.
	 */
	private WeakReference<Context> contextRef;
	private RestoreCallback callback;
	private String accountId;

	public RestoreTask(Context context, String accountId, RestoreCallback callback) {
		super();
		this.contextRef = new WeakReference<>(context);
		this.accountId = accountId;
		this.callback = callback;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		boolean r = false;
		if (contextRef.get() != null) {
			Context context = contextRef.get();
			//获取该用户曾经的订单
			String accountid = accountId;
			String key = null;
			String email = null;
			String imeiOrMd5 = DeviceUtils.getDeviceId(context);
			String channel = SystemHelper.getChannel(context);
			// Email and key are passed as null, so recovery depends on the device ID, the account
			// ID and the channel.
			OrderRecoverData data = PayOrderManager.getInstance(context).recoverOrder(email, key, imeiOrMd5, accountid, channel);
			if (data != null) {
				String selectedPersonKey = null;
				List<PersonMap> persons = UserDataStore.getPersons(context);
				List<RecordMap> records = UserDataStore.getRecords(context);
				for (OrderContentData orderContentData : data.orderContentDatas) {
					String importType = orderContentData.importType;
					// Only orders marked online are replayed, and any other import type is
					// ignored.
					if (importType.equals("online")) {
						ServiceContent serviceContent = orderContentData.serviceContent;
						if (serviceContent != null) {
							if (DebugConfig.DEBUG) {
								new StringBuilder("需要恢复的SC内容 : ").append(serviceContent.content);
							}

							if (context != null) {
								// Each call overwrites selectedPersonKey, so the last applied
								// order wins. For example, orders A then B leave B's key.
								selectedPersonKey = PayContentBuilder.applyPayContent(context, serviceContent, persons, records);
							}
						}
					}
				}

				// An existing selection is never replaced. The recovered key only fills an empty
				// one.
				if (context != null && TextUtils.isEmpty(PersonUtils.getSelectedPersonKey(context))) {
					if (!TextUtils.isEmpty(selectedPersonKey)) {
						// 设置一个默认值
						PersonUtils.saveSelectedPersonKey(context, selectedPersonKey);
					}
				}

				// True means the service returned data, even when no order was online or applied.
				r = true;
			}
		}
		return Boolean.valueOf(r);
	}

	@Override
	protected void onPostExecute(Boolean aBoolean) {
		// If the context has been collected, the callback is suppressed and the caller receives no
		// result at all.
		if (callback != null && contextRef.get() != null) {
			callback.onResult(aBoolean.booleanValue());
		}
	}
}
