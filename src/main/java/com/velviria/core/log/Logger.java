/*
 * Wraps android.util.Log, funnelling every call through println, which adds a fixed "[mmc]"
 * prefix, an optional bracketed subtag and an optional stack trace. Unless showLocation is false,
 * the Android log tag is the caller's location, found by walking the current stack, such as
 * "Foo.bar(Foo.java:12)". The static flags are shared by all callers.
 */
package com.velviria.core.log;

import android.text.TextUtils;
import android.util.Log;

public final class Logger {

    private static String tag = "mmc";

    /**
     * Logger是否可用状态,设置为false时只打印WARN和ERROR级别的Log
     */
    public static boolean enabled = true;

    /**
     * Logger是否显己自定义坐标
     */
    public static boolean showLocation = true;

    /**
     * 识别Log调用者的堆栈位置
     */
    private static String getCallerLocation() {
        StringBuilder clickLogBuilder = new StringBuilder();
        try {
            // The caller is the first frame after the run of Logger frames (getCallerLocation,
            // println and any public wrappers), whatever the number of wrappers.
            StackTraceElement element = null;
            boolean inLogger = false;
            // Frames before the first Logger frame, such as getStackTrace itself, are passed over
            // because inLogger is still false.
            for (StackTraceElement e : Thread.currentThread().getStackTrace()) {
                if (Logger.class.getName().equals(e.getClassName())) {
                    inLogger = true;
                } else if (inLogger) {
                    element = e;
                    break;
                }
            }
            // If no caller frame is found, element is null and the exception is swallowed, giving
            // an empty location.
            String stackTrace = element.toString();

            // Keeps the file name up to and including its dot: "Foo.java" gives "Foo.".
            clickLogBuilder.append(element.getFileName().substring(0,
                    element.getFileName().lastIndexOf(".") + 1));

            clickLogBuilder.append(element.getMethodName());

            // Appends the "(File.java:line)" part taken from the frame's text.
            clickLogBuilder.append(stackTrace.substring(stackTrace.lastIndexOf("("), stackTrace.length()));
        } catch (Exception ignored) {
        }
        return clickLogBuilder.toString();
    }

    private static void println(int priority, String subtag, String msg, Throwable t) {
        if (enabled || Log.ERROR == priority || Log.WARN == priority) {
            StringBuilder builder = new StringBuilder();
            builder.append("[").append(tag).append("]");
            if (!TextUtils.isEmpty(subtag)) {
                // A subtag that already holds "[" is used as is; "net" becomes "[net]", giving
                // "[mmc][net]msg".
                if (subtag.contains("[")) {
                    builder.append(subtag);
                } else {
                    builder.append("[").append(subtag).append("]");
                }
            }
            // With t null, getStackTraceString returns an empty string, so the message just ends
            // with a newline.
            builder.append(msg).append("\n").append(Log.getStackTraceString(t));
            // The location lookup walks the stack on every call that passes the level check.
            Log.println(priority, showLocation ? getCallerLocation() : "", builder.toString());
        }
    }

    public static void log(String msg) {
        println(Log.DEBUG, null, msg, null);
    }

    public static void log(String subtag, String msg) {
        println(Log.DEBUG, subtag, msg, null);
    }

    public static void debug(String msg) {
        println(Log.DEBUG, null, msg, null);
    }

    public static void info(String msg) {
        println(Log.INFO, null, msg, null);
    }

    public static void info(String subtag, String msg) {
        println(Log.INFO, subtag, msg, null);
    }

    public static void warn(String msg) {
        println(Log.WARN, null, msg, null);
    }

    public static void warn(String msg, Throwable t) {
        // The isEmpty check skips the empty subtag, so the output matches a null subtag.
        println(Log.WARN, "", msg, t);
    }

    public static void warn(String subtag, String msg) {
        println(Log.WARN, subtag, msg, null);
    }

    public static void warn(String subtag, String msg, Throwable t) {
        println(Log.WARN, subtag, msg, t);
    }

    public static void error(String msg) {
        error(null, msg, null);
    }

    public static void error(String msg, Throwable t) {
        error("", msg, t);
    }

    public static void error(String subtag, String msg) {
        error(subtag, msg, null);
    }

    public static void error(String subtag, String msg, Throwable t) {
        println(Log.ERROR, subtag, msg, t);
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }
}
