/*
 * Starts a background restore for one account with a new task per call, because an AsyncTask
 * instance can execute only once.
 */
package com.velviria.mmconline.data.restore;

import android.content.Context;

/**
 * 直接启动恢复过程
 */
public final class RestoreLauncher {

	public static void start(Context context, String accountId, RestoreCallback callback) {
		RestoreTask task = new RestoreTask(context, accountId, callback);
		Void[] params = new Void[0];
		task.execute(params);
	}
}
