/*
 * Handles the tag lookup reply. The tags field is text holding a JSON array, which is turned into
 * a String array and passed to updateTags on the sender of com.velviria.push.core.PushManager;
 * this ends the chain that device registration starts.
 */
package com.velviria.push.core.remote;

import android.text.TextUtils;

import com.velviria.core.log.Logger;
import com.velviria.push.core.util.http.PushHttpCallback;
import com.velviria.push.core.util.http.PushHttpResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class TagsResponseHandler extends PushHttpCallback {
	final PushManager manager;

	TagsResponseHandler(PushManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onResponse(PushHttpResponse response) {
		// As with registration, an empty default means a failed or empty reply logs only when a
		// non-zero code is present.
		JSONObject jsonObject = new JSONObject();
		if (response.isSuccess() && !TextUtils.isEmpty(response.body)) {
			try {
				jsonObject = new JSONObject(response.body);
			} catch (JSONException e) {
				Logger.warn("push", "[获取标签]  解析获取数据出错", e);
				return;
			}
		}

		String serverTags = jsonObject.optString("tags");
		if (!TextUtils.isEmpty(serverTags)) {
			Logger.info("push", "[获取标签]  得到标签" + serverTags);
			try {
				// tags was read with optString, so an array in the reply arrives as its text and
				// is parsed again here; for example, ["a","b"] becomes {"a","b"}.
				JSONArray jsonArray = new JSONArray(serverTags);
				String[] tags = new String[jsonArray.length()];

				for (int i = 0; i < jsonArray.length(); ++i) {
					tags[i] = jsonArray.optString(i);
				}

				com.velviria.push.core.PushManager.getInstance().sender.updateTags(manager.context, tags);
			} catch (JSONException e) {
				Logger.warn("push", "[获取标签]  解析标签数据出错", e);
			}
		} else if (jsonObject.optInt("code") != 0) {
			Logger.warn("push", "[获取标签]  " + jsonObject.optString("message"));
		}
	}
}
