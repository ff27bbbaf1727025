/*
 * Sends device registration and tag requests to the app's push server, each as one PushHttpRequest
 * run by a PushHttpTask that hands its result to the supplied callback. registerDevice joins the
 * device fields with '#', including a trailing one, encrypts the joined text with EncryptUtil and
 * sends it with the channel in plain form. fetchTags sends the server token. The instance is a
 * lazily created singleton that keeps the first Context it receives.
 */
package com.velviria.push.core.remote;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import android.content.Context;

import com.velviria.core.log.Logger;
import com.velviria.push.core.bean.DeviceInfoBean;
import com.velviria.push.core.util.EncryptUtil;
import com.velviria.push.core.util.http.PushHttpCallback;
import com.velviria.push.core.util.http.PushHttpRequest;
import com.velviria.push.core.util.http.PushHttpTask;

/**
 * 推送接口实现，具体执行上传工作
 */
public final class HttpRemoteApi implements RemoteApi {
	private static final int[] lock;
	private static volatile HttpRemoteApi instance;
	private Context context;

	public static HttpRemoteApi getInstance(Context context) {
		// Double-checked locking: the volatile field makes the fully built instance visible to
		// other threads, and the second null check stops two racing callers from each creating
		// one.
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new HttpRemoteApi(context);
				}
			}
		}
		return instance;
	}

	private HttpRemoteApi(Context context) {
		this.context = context;
	}

	@Override
	public final void registerDevice(DeviceInfoBean deviceInfoBean, PushHttpCallback callback) {
		final String channel = deviceInfoBean.channel;
		StringBuffer stringBuffer = new StringBuffer();
		// A null field is appended as the text null.
		stringBuffer.append(deviceInfoBean.packageName).append("#")
				.append(deviceInfoBean.deviceId).append("#")
				.append(deviceInfoBean.deviceIdentifier).append("#")
				.append(deviceInfoBean.registrationId).append("#")
				.append(deviceInfoBean.versionName).append("#")
				.append(deviceInfoBean.model).append("#")
				.append(deviceInfoBean.language).append("#")
				.append(deviceInfoBean.country).append("#")
				.append(deviceInfoBean.osVersion).append("#")
				.append(deviceInfoBean.platform).append("#");

		String data = stringBuffer.toString();

		Logger.info("push", "channel：" + channel + "\ndata：" + data);

		String encryData = EncryptUtil.encrypt(data);

		PushHttpRequest request = new PushHttpRequest(ApiConfig.pushRegisterUrl);
		request.addParam("channel", channel);
		request.addParam("data", encryData);

		PushHttpTask task = new PushHttpTask(2, callback);

		task.execute(new PushHttpRequest[] {request});
	}

	@Override
	public final void fetchTags(String token, PushHttpCallback callback) {
		PushHttpRequest request = new PushHttpRequest(ApiConfig.pushTagsUrl);
		request.addParam("token", token);
		new PushHttpTask(1, callback).execute(new PushHttpRequest[] {request});
	}

	static {
		// The empty array serves only as the monitor for getInstance.
		lock = new int[0];
	}
}
