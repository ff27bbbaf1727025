package com.velviria.core.action.messagehandle;

import android.content.Context;
import android.content.Intent;

import com.velviria.core.action.util.FileUtils;
import com.velviria.core.action.model.AppInfo;

/**
 * Class dispatching message action.
 */
public final class MessageDispatcher {

	public static MessageDispatcher instance;

	/** Message action handler. */
	public MessageAction actionHandler;

	/**
	 * Switch to indicate if launch a new application when action code is 106.
	 */
	private boolean launchEnabled = true;

	/**
	 * Flag to indicate if the {@link #launchEnabled} is setted.
	 */
	private boolean ready = false;

	/**
	 * Handle message action.
	 *
	 * @param context
	 *            a {@link Context}.
	 * @param code
	 *            action code.
	 * @param data
	 *            a string of the action's definition.
	 */
	public final void dispatch(Context context, String code, String data) {
		if (this.actionHandler == null) {
			this.actionHandler = new DefaultMessageAction();
		}
		try {
			int action = Integer.parseInt(code);
			switch (action) {
			case 101:
				this.actionHandler.launchApp(context);
				break;
			case 102:
				this.actionHandler.openUrl(context, data);
				break;

			case 103:
				this.actionHandler.viewUrl(context, data);
				break;

			case 104:
				this.actionHandler.openLibrary();
				break;

			case 105:
				this.actionHandler.openMarket(context, data);
				break;

			case 106:
				boolean needsDownload = false;// 应用未安装时才去下载
				if (AppInfo.parse(data) != null) {
					if (launchEnabled && ready) {
						AppInfo info = AppInfo.parse(data);
						if (info != null) {
							if (FileUtils.isUpdateNeeded(context, info)) {
								needsDownload = true;
							} else {
								Intent launchIntent = context.getPackageManager()
										.getLaunchIntentForPackage(info.packageName);
								if (launchIntent != null) {
									launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									try {
										context.startActivity(launchIntent);
									} catch (Exception e) {
									}
								}
							}
						}
						if (!needsDownload) {
							break;
						}
					}
					this.actionHandler.downloadApp(context, data, launchEnabled);
				}
				break;

			case 107:
				this.actionHandler.showTipDialog(context, data);
				break;
			case 108:
				this.actionHandler.handleReserved();
				break;

			case 110:
				this.actionHandler.openComponent(context, data);
				break;
			}
		} catch (NumberFormatException e) {
		}
	}

	/**
	 * Sets whether to launch a new application when action code is 106.
	 *
	 * @param enabled
	 *            if <code>true</code> launch a new application, otherwise ignore
	 *            current action.
	 */
	public final void setLaunchEnabled(boolean enabled) {
		this.launchEnabled = enabled;
		this.ready = true;
	}
}
