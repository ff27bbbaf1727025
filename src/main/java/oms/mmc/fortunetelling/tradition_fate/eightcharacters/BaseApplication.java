/*
 * Application subclass that, in onCreate, saves itself and the main thread's Looper, Handler,
 * thread id and Thread in static fields for the static getters, then sets up push messaging. Until
 * onCreate runs, the object getters return null and getMainThreadId returns -1.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velviria.core.log.Logger;
import com.velviria.push.core.PushManager;
import com.velviria.push.core.util.PushAgentHelper;

import oms.mmc.app.MMCApplication;
import oms.mmc.util.DebugConfig;

public class BaseApplication extends MMCApplication {

	private static BaseApplication mContext;

	private static int mMainThreadId = -1;
	private static Handler mMainHandler;
	private static Thread mMainThread;
	private static Looper mMainLooper;

	/**
	 * ChoiceActivity checks this before showing its add-person dialog and sets it to true right
	 * after, so while it stays true the dialog is not shown again.
	 */
	public static boolean ishowDialog = false;

	@Override
	public void onCreate() {

		super.onCreate();
		mContext = this;
		mMainLooper = super.getMainLooper();
		// A Handler built with no Looper binds to the current thread's Looper, which here is the
		// main thread.
		mMainHandler = new Handler();
		mMainThreadId = android.os.Process.myTid();
		mMainThread = Thread.currentThread();

		initUmPush();
	};
	
	public static BaseApplication getApplication(Context ctx) {
		return (BaseApplication) ctx.getApplicationContext();
	}

	public void goBaoKu(Context context, boolean is_login) {

	}

	
	public static BaseApplication getContext() {
		return mContext;
	}

	public static Thread getMainThread() {
		return mMainThread;
	}

	public static Handler getMainHandler() {
		return mMainHandler;
	}

	public static int getMainThreadId() {
		return mMainThreadId;
	}

	public static Looper getMainThreadLooper() {
		return mMainLooper;
	}

	private void initUmPush() {
		Logger.setEnabled(DebugConfig.DEBUG);
		PushManager.getInstance();
		PushManager.initPush(getApplicationContext());
		PushManager.getInstance().messageHandler = new PushMessageHandler();
		PushAgentHelper.setDebugMode(getApplicationContext(), DebugConfig.DEBUG);
	}
}
