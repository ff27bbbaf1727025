package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for Umeng Push's PushAgent (com.umeng.message.PushAgent): no push service is rebuilt;
 * it keeps one agent per application and records that the app was started.
 */
public class PushAgent {

	private static PushAgent instance;

	private final Context context;

	private boolean appStarted;

	private PushAgent(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent(context);
		}
		return instance;
	}

	/** 统计应用启动 */
	public void onAppStart() {
		appStarted = true;
	}

	public boolean isAppStarted() {
		return appStarted;
	}
}
