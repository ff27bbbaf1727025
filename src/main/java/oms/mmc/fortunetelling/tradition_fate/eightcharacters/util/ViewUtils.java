/*
 * Gives UI helpers that work without an Activity: they inflate layouts with the application
 * context and run code on the main thread.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.util;

import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * View使用工具类
 */
public final class ViewUtils {
    /**
     * 填充View
     *
     * @param resId 布局的资源ID
     * @return 填充的View
     */
    public static View inflateView(int resId) {
        return LayoutInflater.from(BaseLingJiApplication.getApp()).inflate(resId, null);
    }

    /**
     * 在UI线程上运行
     *
     * @param action 运行
     */
    public static void runOnMainThread(Runnable action) {
        // Runs the action at once when the calling thread id matches the main thread id kept by
        // the application; otherwise the action is posted and runs later.
        boolean onMainThread = Process.myTid() == BaseLingJiApplication.getMainThreadId();
        if (onMainThread) {
            action.run();
        } else {
            BaseLingJiApplication.getMainHandler().post(action);
        }
    }
}
