/*
 * Abstracts the two push-server calls, device registration and tag lookup by server token, each
 * reporting through a PushHttpCallback.
 */
package com.velviria.push.core.remote;

import com.velviria.push.core.bean.DeviceInfoBean;
import com.velviria.push.core.util.http.PushHttpCallback;

/**
 * 推送服务器接口抽象
 */
public interface RemoteApi {
	/**
	 * 提交设备信息到服务器，一般的参数有：渠道号、包名、设备标示、sdk平台注册号、app版本号
	 *
	 * @param deviceInfoBean 设备信息
	 * @param callback 结果返回
	 */
	void registerDevice(DeviceInfoBean deviceInfoBean, PushHttpCallback callback);

	void fetchTags(String token, PushHttpCallback callback);
}
