package com.velviria.core.action.messagehandle;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.velviria.core.log.Logger;
import com.velviria.core.action.model.ActivityIntentInfo;
import com.velviria.core.action.ui.TipDialogActivity;

public class DefaultMessageAction implements MessageAction {

	public DefaultMessageAction() {
	}

	/** 打开宝库 */
	@Override
	public void openLibrary() {
		Logger.log("actionTestLog", "\u6253\u5f00\u5b9d\u5e93");
	}

	/** 启动此应用 */
	@Override
	public void launchApp(Context context) {
		Logger.log("actionTestLog", "handleMessage(): lunach app: " + context.getPackageName());
		PackageManager packageManager = context.getPackageManager();
		Intent launchIntent = packageManager.getLaunchIntentForPackage(context.getPackageName());
		if (launchIntent != null) {
			try {
				launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(launchIntent);
			} catch (Exception e) {
				Logger.error(e.getMessage(), e);
			}
		}
	}

	/** 浏览网页 */
	@Override
	public void openUrl(Context context, String url) {
		this.viewUrl(context, url);
	}

	/** 下载应用，根据parameter的上自动判断是否需要弹出通知 */
	@Override
	public final void downloadApp(Context context, String parameter, boolean showNotification) {
		Intent service = null;
		if (!TextUtils.isEmpty(parameter)) {
			service = new Intent(context, DownLoadAppService.class);
			service.putExtra("PUSH_APP_URL_DATA", parameter);
			service.putExtra("push_app_url_is_show_notification", showNotification);
		}
		if (service != null) {
			try {
				context.startService(service);
			} catch (Exception e) {
				Logger.error(e.getMessage(), e);
			}
		}
	}

	/** 开发者定义事件 */
	@Override
	public final void handleReserved() {
		Logger.log("actionTestLog", "\u7559\u5f85\u5907\u7528\u7684\u81ea\u5b9a\u4e49\u4e8b\u4ef6");
	}

	/** 浏览网页 */
	@Override
	public final void viewUrl(Context context, String url) {
		Logger.log("actionTestLog", "handleMessage(): open url: " + url);
		Intent intent = null;
		if (!TextUtils.isEmpty(url.trim())) {
			intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
		}
		if (intent != null) {
			try {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (Exception e) {
				Logger.error(e.getMessage(), e);
			}
		}
	}

	/** 打开应用商店 */
	@Override
	public final void openMarket(Context context, String packageName) {
		Intent intent = null;
		if (!TextUtils.isEmpty(packageName)) {
			Uri uri = Uri.parse("market://details?id=" + packageName);
			intent = new Intent(Intent.ACTION_VIEW, uri);
		}

		if (intent != null) {
			try {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (Exception e) {
				Logger.error(e.getMessage(), e);
			}
		}
	}

	/** 弹提示框 */
	@Override
	public final void showTipDialog(Context context, String parameter) {
		Logger.log("actionTestLog", "\u5f39\u63d0\u793a\u6846");
		Intent intent = null;
		if (!TextUtils.isEmpty(parameter)) {
			intent = new Intent(context, TipDialogActivity.class);
			intent.putExtra("data", parameter);
		}
		if (intent != null) {
			try {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (Exception e) {
				Logger.error(e.getMessage(), e);
			}
		}
	}

	/** 打开指定的Activity */
	@Override
	public void openComponent(Context context, String parameter) {
		Intent intent = null;
		if (!TextUtils.isEmpty(parameter)) {
			ActivityIntentInfo activity = ActivityIntentInfo.parse(parameter);
			if (activity != null) {
				intent = new Intent();
				intent.setClassName(context, activity.className);
				intent.putExtra("data", activity.data);
			}
		}
		if (intent != null) {
			try {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (Exception e) {
				Logger.error(e.getMessage(), e);
			}
		}
	}
}
