package com.velviria.core.action.model;

import org.json.JSONObject;

/**
 * 服务器动作 110（打开指定的 Activity）带的类名和数据
 */
public class ActivityIntentInfo {

	public String className;
	public String data;

	/** 不是 JSON 或没有类名时返回 null */
	public static ActivityIntentInfo parse(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			ActivityIntentInfo info = new ActivityIntentInfo();
			info.className = obj.optString("className");
			info.data = obj.optString("data", null);
			return info.className.length() == 0 ? null : info;
		} catch (Exception e) {
			return null;
		}
	}
}
