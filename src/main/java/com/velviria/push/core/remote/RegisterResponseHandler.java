/*
 * Handles the server reply to device registration. If the JSON body has a non-empty marked token,
 * it requests that token's tags through HttpRemoteApi with TagsResponseHandler; otherwise a
 * non-zero code is logged with the server message.
 */
package com.velviria.push.core.remote;

import android.text.TextUtils;

import com.velviria.core.log.Logger;
import com.velviria.push.core.util.http.PushHttpCallback;
import com.velviria.push.core.util.http.PushHttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterResponseHandler extends PushHttpCallback {
	final PushManager manager;

	public RegisterResponseHandler(PushManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onResponse(PushHttpResponse response) {
		// Starts as an empty object, so a failed request or empty body falls through: optString
		// gives an empty string, optInt gives 0, and nothing is logged.
		JSONObject jsonObject = new JSONObject();
		if (response.isSuccess() && !TextUtils.isEmpty(response.body)) {
			try {
				jsonObject = new JSONObject(response.body);
			} catch (JSONException e) {
				Logger.warn("push", "[注册设备]  解析获取数据出错", e);
				return;
			}
		}

		String token = jsonObject.optString("marked");
		if (!TextUtils.isEmpty(token)) {
			if (Logger.enabled) {
				Logger.info("push", "[注册设备]  得到服务器下发token：" + token);
			}
			HttpRemoteApi.getInstance(manager.context).fetchTags(token, new TagsResponseHandler(manager));
		} else if (jsonObject.optInt("code") != 0) {
			Logger.warn("push", "[注册设备]  " + jsonObject.optString("message"));
		}
	}
}
