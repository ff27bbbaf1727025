/*
 * Static logger that prefixes each message with "[mmc] [pay] " and a bracketed tag and appends the
 * stack trace of an optional Throwable. It writes through Log.println using a tag that names the
 * calling file, method and line. info, warn, error and logError all funnel into log, which does
 * nothing while the shared enabled flag is false.
 */
package oms.mmc.pay.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * <p>
 * 简单的日志记录类.
 * </p>
 */
public final class PayLog {
    /**
     * A global switch shared by every caller; both setEnabled and direct writes change it.
     */
    public static boolean enabled = true;

    private static String getCallerLocation() {
        StringBuilder builder = new StringBuilder();
        try {
            // The caller is the first frame after the run of PayLog frames (getCallerLocation, log
            // and any public wrappers), whatever the number of wrappers.
            StackTraceElement stackTraceElement = null;
            boolean inPayLog = false;
            // For example, with the frames getStackTrace, PayLog.getCallerLocation, PayLog.log,
            // PayLog.info and SaveOrderService.saveAsyncTask, the last one is chosen.
            for (StackTraceElement e : Thread.currentThread().getStackTrace()) {
                if (PayLog.class.getName().equals(e.getClassName())) {
                    inPayLog = true;
                } else if (inPayLog) {
                    stackTraceElement = e;
                    break;
                }
            }
            String src = stackTraceElement.toString();
            String fileName = stackTraceElement.getFileName();
            int i = fileName.lastIndexOf(".");
            builder.append(fileName.substring(0, i + 1));
            builder.append(stackTraceElement.getMethodName());
            builder.append(src.substring(src.lastIndexOf("("), src.length()));
        } catch (Exception ignored) {
        }
        return builder.toString();
    }

    private static void log(int priority, String tag, String msg, Throwable tr) {
        if (enabled) {
            StringBuilder builder = new StringBuilder();
            builder.append("[mmc]").append(" ").append("[pay] ");
            if (!TextUtils.isEmpty(tag)) {
                // A tag that already contains "[" is treated as preformatted and appended
                // unchanged. Otherwise it is wrapped, so "Pay" becomes "[Pay]", and the message
                // follows it with no space.
                if (tag.contains("[")) {
                    builder.append(tag);
                } else {
                    builder.append("[").append(tag).append("]");
                }
            }
            // When tr is null, getStackTraceString returns an empty string, so the message ends
            // with a bare newline.
            builder.append(msg).append("\n").append(Log.getStackTraceString(tr));
            msg = builder.toString();
            String location = getCallerLocation();
            Log.println(priority, location, msg); // priority is one of the log levels: Log.ERROR, Log.WARN, Log.INFO, Log.DEBUG, Log.VERBOSE.
        }
    }

    public static void info(String tag, String info) {
        log(Log.INFO, tag, info, null);
    }

    public static void info(String tag, String msg, Throwable tr) {
        log(Log.INFO, tag, msg, tr);
    }

    public static void setEnabled(boolean enabled) {
        PayLog.enabled = enabled;
    }

    public static void warn(String tag, String thInfo) {
        log(Log.WARN, tag, thInfo, null);
    }

    public static void error(String tag, String msg, Throwable tr) {
        log(Log.ERROR, tag, msg, tr);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg, null);
    }
}
