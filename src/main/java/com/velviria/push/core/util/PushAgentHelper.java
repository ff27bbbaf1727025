/*
 * Thin helpers around the push SDK's PushAgent and the main looper.
 */
package com.velviria.push.core.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.PushAgent;

/**
 * pushAgent help
 */
public final class PushAgentHelper {

    /**
     * 设置debug模式
     *
     * @param isDebugMode
     */
    public static void setDebugMode(Context context, boolean isDebugMode) {
        PushAgent.getInstance(context).setDebugMode(isDebugMode);
    }

    public static void runOnMainThread(Runnable runnable) {
        // Always posts, even when called on the main thread, so the runnable runs on a later pass
        // of the loop rather than inline.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
