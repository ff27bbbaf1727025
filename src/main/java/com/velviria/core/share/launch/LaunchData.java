package com.velviria.core.share.launch;

import org.json.JSONObject;

/**
 * 一条启动图数据，时间都是秒
 */
public class LaunchData {

	/** 启动图类型：1 广告，2 活动 */
	public int guideType;
	public String title;
	/** 显示方式：1 全屏，2 对话框 */
	public int type;
	/** 点击后的动作码（见 MessageDispatcher） */
	public int action;
	public String actionContent;
	public String imgUrl;
	/** 全屏显示的秒数 */
	public int showTime;
	public long validFrom;
	public long validTo;
	/** 每天显示的时间段 */
	public long dailyStart;
	public long dailyEnd;
	public int priority;

	public static LaunchData parse(JSONObject json, int guideType) {
		LaunchData data = new LaunchData();
		data.guideType = guideType;
		data.title = json.optString("title");
		data.type = json.optInt("type", 1);
		data.action = json.optInt("action");
		data.actionContent = json.optString("action_content");
		data.imgUrl = json.optString("img_url");
		data.showTime = json.optInt("show_time");
		data.validFrom = json.optLong("valid_from");
		data.validTo = json.optLong("valid_to");
		data.dailyStart = json.optLong("daily_start");
		data.dailyEnd = json.optLong("daily_end");
		data.priority = json.optInt("priority");
		return data;
	}
}
