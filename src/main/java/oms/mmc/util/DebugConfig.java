package oms.mmc.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 调试开关与日志输出。
 * DEBUG 打开时打印所有级别的日志；设置了日志目录并打开写文件时，警告和错误另写入目录下的日志文件，
 * 由 MMCApplication.uploadLog 读出上报。
 */
public final class DebugConfig {

	private static final String TAG = "MMC";

	/** 调试模式（调试证书签名时打开） */
	public static boolean DEBUG = false;

	private static boolean logEnabled = false;

	private static String logDir = StoragePaths.logDir;

	private DebugConfig() {
	}

	public static void setDebug(boolean debug) {
		DEBUG = debug;
	}

	public static void setLogEnabled(boolean enabled) {
		logEnabled = enabled;
	}

	public static void setLogDir(String dir) {
		logDir = dir;
	}

	public static String getLogDir() {
		return logDir;
	}

	/** 上报日志时放在最前的设备与版本信息 */
	public static String getLogHeader(Context context) {
		StringBuilder sb = new StringBuilder();
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			sb.append("versionName=").append(info.versionName).append("\n");
			sb.append("versionCode=").append(info.versionCode).append("\n");
		} catch (Exception e) {
			// 取不到版本时只写设备信息
		}
		sb.append("model=").append(Build.MODEL).append("\n");
		sb.append("sdk=").append(Build.VERSION.SDK_INT).append("\n");
		sb.append("release=").append(Build.VERSION.RELEASE);
		return sb.toString();
	}

	public static void log(String msg) {
		log(TAG, msg);
	}

	public static void log(String tag, String msg) {
		if (DEBUG) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void logHint(String msg) {
		if (DEBUG) {
			Log.i(TAG, String.valueOf(msg));
		}
	}

	public static void logMessage(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void logWarn(String msg) {
		logWarn(TAG, msg, null);
	}

	public static void logWarn(String msg, Throwable t) {
		logWarn(TAG, msg, t);
	}

	public static void logWarn(String tag, String msg) {
		logWarn(tag, msg, null);
	}

	public static void logWarn(String tag, String msg, Throwable t) {
		if (DEBUG) {
			Log.w(tag, String.valueOf(msg), t);
		}
		writeFile("W", tag, msg, t);
	}

	public static void logError(String msg) {
		logError(TAG, msg, null);
	}

	public static void logError(Throwable t) {
		logError(TAG, t == null ? null : t.getMessage(), t);
	}

	public static void logError(String msg, Throwable t) {
		logError(TAG, msg, t);
	}

	public static void logError(String tag, String msg) {
		logError(tag, msg, null);
	}

	public static void logError(String tag, String msg, Throwable t) {
		if (DEBUG) {
			Log.e(tag, String.valueOf(msg), t);
		}
		writeFile("E", tag, msg, t);
	}

	public static void logException(Throwable t) {
		logError(TAG, t == null ? null : t.getMessage(), t);
	}

	public static void logException(String msg, Throwable t) {
		logError(TAG, msg, t);
	}

	/** 警告与错误写入日志目录下当天的文件 */
	private static synchronized void writeFile(String level, String tag, String msg, Throwable t) {
		if (!logEnabled || logDir == null) {
			return;
		}
		File dir = new File(logDir);
		if (!dir.exists() && !dir.mkdirs()) {
			return;
		}
		Date now = new Date();
		String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
		PrintWriter writer = null;
		try {
			writer = new PrintWriter(new FileWriter(new File(dir, day + ".log"), true));
			writer.println(new SimpleDateFormat("HH:mm:ss", Locale.US).format(now) + " " + level + "/" + tag + ": " + msg);
			if (t != null) {
				t.printStackTrace(writer);
			}
		} catch (IOException e) {
			// 写不了文件时放弃这一条
		} finally {
			if (writer != null) {
				writer.close();
			}
		}
	}
}
