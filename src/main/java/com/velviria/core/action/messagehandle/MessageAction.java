package com.velviria.core.action.messagehandle;

import android.content.Context;

/**
 * The interface of message action handler.
 */
public interface MessageAction {

	/** 启动此应用 */
	void launchApp(Context context);

	/** 浏览网页 */
	void openUrl(Context context, String url);

	/** 下载应用，根据parameter的上自动判断是否需要弹出通知 */
	void downloadApp(Context context, String url, boolean showNotification);

	/** 打开应用商店 */
	void openMarket(Context context, String param);

	/** 查看网页 */
	void viewUrl(Context context, String url);

	/** 开发者定义事件 */
	void handleReserved();

	/** 打开宝库 */
	void openLibrary();

	/** 弹提示框 */
	void showTipDialog(Context context, String param);

	/** 打开指定的Activity */
	void openComponent(Context context, String param);
}
