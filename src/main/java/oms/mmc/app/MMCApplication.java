/*
 * Application subclass that sets up analytics, crash capture, debug mode, log storage and a
 * version helper when the process starts, and holds process-wide static state. In onCreate,
 * setupLog may start a LogUploadTask, which calls back into uploadLog on a new thread. A static
 * listener and activity pair keeps a payment callback from setupWXPayCallBack until
 * setupWXPayFinish. getWXPayCallBack hands that callback out only while the stored activity is
 * alive. isSystemRunning is set on launch and cleared by systemExit.
 */
package oms.mmc.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;

import oms.mmc.app.tracking.CrashHandler;
import oms.mmc.link.SystemHelper;
import oms.mmc.pay.wxpay.WxPayListener;
import oms.mmc.security.SignatureVerifier;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.StoragePaths;
import oms.mmc.util.StringUtils;
import oms.mmc.version.MMCVersionHelper;
import oms.mmc.web.WebResultHandler;

public class MMCApplication extends Application {

	private static WxPayListener mOnWXPayEntryaCallBack;
	private static Activity mWxPayActivity;

	private MMCVersionHelper mMMCVersionHelper;

	/**
	 * Returns null when the application object is not an MMCApplication, so callers must handle
	 * null.
	 */
	public static MMCVersionHelper getMMCVersionHelper(Context context) {
		Context applicationContext = context.getApplicationContext();
		if ((applicationContext instanceof MMCApplication))
			return ((MMCApplication) applicationContext).getMMCVersionHelper();
		else
			return null;
	}

	/**
	 * Returns the listener only when the stored activity is non-null and not finishing, so a
	 * callback never reaches a closing screen; otherwise it returns null.
	 */
	public static WxPayListener getWXPayCallBack() {
		if ((mWxPayActivity != null) && (!mWxPayActivity.isFinishing())
				&& (mOnWXPayEntryaCallBack != null))
			return mOnWXPayEntryaCallBack;
		else
			return null;
	}

	public static void setupWXPayCallBack(Activity activity, WxPayListener callBack) {
		mOnWXPayEntryaCallBack = callBack;
		mWxPayActivity = activity;
	}

	/**
	 * Clears both fields; after this call getWXPayCallBack returns null until setupWXPayCallBack
	 * runs again.
	 */
	public static void setupWXPayFinish() {
		mOnWXPayEntryaCallBack = null;
		mWxPayActivity = null;
	}

	/**
	 * Order matters: the running flag is cleared, the activity is finished if needed and
	 * MobclickAgent is told the process is ending, all before ProcessKiller is posted 500 ms
	 * later. new Handler() binds to the calling thread's Looper, so call this from a thread that
	 * has one, such as the main thread.
	 */
	public static void systemExit(Activity activity) {
		MMCApplication.isSystemRunning = false;
		if (!activity.isFinishing())
			activity.finish();

        MobclickAgent.onKillProcess(activity);
		new Handler().postDelayed(new ProcessKiller(), 500L);
	}

	public static void systemLanuch() {
		isSystemRunning = true;
	}

	private void uninstallRegister(String packageName, String url) {
	}

	public MMCVersionHelper getMMCVersionHelper() {
		return mMMCVersionHelper;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		systemLanuch();

        setupUmeng();
        setupCrashHandler();

		// Must precede setupLog, which reads DebugConfig.DEBUG to decide on uploading.
		setupDebugMode();
		setupLog();
		setupVersionHelper();
	}

	public void registerUninstall() {
	}

	public void registerUninstall(String url) {
	}
	
    protected void setupCrashHandler() {
    	CrashHandler.setContext(this);
    }

	protected void setupDebugMode() {
		// Debug mode is on only when the signing-certificate SHA-1 from SignatureVerifier equals
		// this fixed hash, ignoring case; a null hash gives false.
		DebugConfig.setDebug("67F9AFC6729316FEDFBE540A68BD481774CDB695".equalsIgnoreCase(SignatureVerifier.getSignatureHash(this, this.getPackageName())));
	}

	/**
	 * Without storage, logging is turned off. With storage but an empty app key, the method
	 * returns early and leaves the log flags as they were. Otherwise logging goes to a per-key
	 * directory, and outside debug mode old logs are uploaded on a new thread.
	 */
	protected void setupLog() {
        if (!StringUtils.isStorageAvailable()) {
        	DebugConfig.setLogEnabled(false);
        } else {
        	String appkey = SystemHelper.getAppKey(this);
        	if (StringUtils.isEmpty(appkey)) {
        		return;
        	}
        	
        	DebugConfig.setLogEnabled(true);
        	
        	// Example: app key abc gives the directory abc under StoragePaths.logDir; mkdirs also
        	// creates any missing parent directories.
        	File logCacheDir = new File(StoragePaths.logDir, appkey);
        	if (!logCacheDir.exists()) {
        		logCacheDir.mkdirs();
        	}
        	
        	DebugConfig.setLogDir(logCacheDir.getAbsolutePath());
        	if (!DebugConfig.DEBUG) {
        		new Thread(new LogUploadTask(this)).start();
        	}
        }
	}

    protected void setupUmeng() {
    	String appKey = SystemHelper.getAppKey(this);
        String channel = SystemHelper.getChannel(this);
        if (StringUtils.isEmpty(appKey) || StringUtils.isEmpty(channel)) {
            new NullPointerException("友盟id或渠道为空，请检查app.properies文件是否添加");
        }
        // The served Analytics takes key and channel in one configuration.
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(this, appKey, channel));
    }

	/**
	 * getMMCVersionHelper returns null until this runs in onCreate; the web result handler is
	 * registered under the key pay_version_manager_key_web.
	 */
	public void setupVersionHelper() {
		mMMCVersionHelper = new MMCVersionHelper();
		mMMCVersionHelper.register("pay_version_manager_key_web", WebResultHandler.class);
	}
	
    /**
     * Sends each file in the log directory to MobclickAgent.reportError as one report: the
     * DebugConfig log header, a newline, then the file read as UTF-8. A file is deleted only after
     * its report call returns, so a file whose read throws IOException is kept and the loop moves
     * on. A null or empty listFiles result ends the method.
     */
    protected void uploadLog() {
		String logPath = DebugConfig.getLogDir();
		File logdir = new File(logPath);
		if (logdir.exists()) {
	        File[] logs = logdir.listFiles();
	        if (logs == null || logs.length == 0) {
	        	return;
	        }
	        
	    	String headString = DebugConfig.getLogHeader(this);
	        for (int i = 0; i < logs.length; i++) {
	        	try {
	        		StringBuilder sb = new StringBuilder();
	        		sb.append(headString).append("\n");
	            	sb.append(StringUtils.readFile(logs[i], "UTF-8"));
		        	MobclickAgent.reportError(this, sb.toString());
		        	
		        	logs[i].delete();
				} catch (IOException e) {
					continue;
				}
	        }
		}
    }

	/**
	 * Set by systemLanuch during onCreate and cleared by systemExit; package-private, so other
	 * classes in oms.mmc.app can read it.
	 */
	static boolean isSystemRunning = false;
}
