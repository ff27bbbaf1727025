/*
 * Decides, once the tag list arrives, whether to register this device with the app's push server.
 * Registration happens when there are no tags, when the first tag is blank, or when forceUpdate is
 * set (listTags called with isAll true). It fills a DeviceInfoBean with channel, package, device
 * ids, registration id, version, model, locale and OS, then sends it through HttpRemoteApi with
 * RegisterResponseHandler. Otherwise the existing tags are only logged.
 */
package com.velviria.push.core.registration;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.core.log.Logger;
import com.velviria.push.core.bean.DeviceInfoBean;
import com.velviria.push.core.remote.HttpRemoteApi;
import com.velviria.push.core.remote.PushManager;
import com.velviria.push.core.remote.RegisterResponseHandler;
import com.velviria.push.core.util.AppInfo;
import com.velviria.push.core.util.DeviceInfo;
import com.velviria.push.core.util.TagListListener;
import com.umeng.message.PushAgent;

import java.util.List;

final class TagListCallback implements TagListListener {
	final DefaultMessageSender registrar;
	final boolean forceUpdate;
	final Context context;

	TagListCallback(DefaultMessageSender registrar, boolean forceUpdate, Context context) {
		this.registrar = registrar;
		this.forceUpdate = forceUpdate;
		this.context = context;
	}

	@Override
	public final void onTagList(List<String> tags) {
		// The order of the checks ensures tags.get(0) is reached only for a non-null, non-empty
		// list.
		if (tags == null || tags.isEmpty() || forceUpdate || tags.get(0).equals("")) {
			PushManager pushManager = PushManager.getInstance(context);
			DeviceInfoBean appInfoBean = new DeviceInfoBean();

			// If any lookup throws, the device is not registered and only the failure is logged.
			try {
				appInfoBean.channel = AppInfo.getChannel(pushManager.context);
				appInfoBean.packageName = pushManager.context.getApplicationContext().getPackageName();
				appInfoBean.deviceId = DeviceInfo.getOrCreateDeviceId(pushManager.context);
				appInfoBean.deviceIdentifier = DeviceInfo.getDeviceIdentifier(pushManager.context);
				appInfoBean.registrationId = PushAgent.getInstance(pushManager.context).getRegistrationId();
				appInfoBean.versionName = AppInfo.getVersionName(pushManager.context);
				appInfoBean.model = DeviceInfo.getModel();
				appInfoBean.language = DeviceInfo.getLanguage(pushManager.context);
				appInfoBean.country = DeviceInfo.getCountry(pushManager.context);
				appInfoBean.osVersion = DeviceInfo.getOsVersion();
				appInfoBean.platform = 2;
			} catch (Exception e) {
				Logger.info("push", String.format("设备信息获取失败，无法注册设备: %s", String.valueOf(e)));
				return;
			}

			HttpRemoteApi.getInstance(pushManager.context).registerDevice(appInfoBean, new RegisterResponseHandler(pushManager));
		} else {
			Logger.info("push", String.format("设备已经存在的标签: %s", TextUtils.join(",", tags)));
		}

	}
}
