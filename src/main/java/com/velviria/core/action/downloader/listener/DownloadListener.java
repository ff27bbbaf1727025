/*
 * Logs each download callback at INFO level under the subtag "actionTestLog"; subclasses may
 * override every callback except onPrepare, which is final.
 */
package com.velviria.core.action.downloader.listener;

import com.velviria.core.log.Logger;

import java.io.File;

/**
 * 下载监听
 */
public class DownloadListener implements OnDownloadListener {

    @Override
    public final void onPrepare() {
        Logger.info("actionTestLog","onPrepare");
    }

    @Override
    public void onStart(int thread) {
        Logger.info("actionTestLog","onStart");
    }

    @Override
    public void onError(int error, String errorMsg) {
        // The error code and message are not included in the log line.
        Logger.info("actionTestLog","onError");
    }

    @Override
    public void onFinish(File file) {
        Logger.info("actionTestLog","onFinish");
    }

    @Override
    public void onProgress(int progress) {
        // Only the exact values 10, 20, 30 and 40 are logged, so 15 or 50 produce nothing.
        if (progress == 10 || progress == 20 || progress == 30 || progress == 40){
            Logger.info("actionTestLog","onProgress" + progress);
        }
    }

    @Override
    public void onStop(int progress) {
        Logger.info("actionTestLog","onStop");
    }

}
