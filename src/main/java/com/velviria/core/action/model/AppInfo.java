package com.velviria.core.action.model;

import org.json.JSONObject;

/**
 * 服务器动作 106（下载或启动应用）带的应用信息
 */
public class AppInfo {

	public String packageName;
	public int versionCode;
	public String downloadUrl;
	public String imageUrl;
	public String title;
	public String text;

	/** 从动作的 JSON 读出，不是 JSON 或没有包名和下载地址时返回 null */
	public static AppInfo parse(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			AppInfo info = new AppInfo();
			info.packageName = obj.optString("packageName");
			info.versionCode = obj.optInt("versionCode");
			info.downloadUrl = obj.optString("downloadUrl");
			info.imageUrl = obj.optString("imageUrl", null);
			info.title = obj.optString("title");
			info.text = obj.optString("text");
			if (info.packageName.length() == 0 || info.downloadUrl.length() == 0) {
				return null;
			}
			return info;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return "AppInfo[" + packageName + " " + versionCode + " " + downloadUrl + " " + imageUrl + " " + title + "]";
	}
}
