/*
 * Runnable that lets MMCApplication.setupLog run uploadLog on a separate thread, so reading and
 * reporting log files stays off the starting thread.
 */
package oms.mmc.app;

/** 异步上传日志，由 {@link MMCApplication#setupLog()} 启动 */
final class LogUploadTask implements Runnable {
    final MMCApplication application;

    LogUploadTask(MMCApplication application) {
        this.application = application;
    }

    @Override
    public final void run() {
        application.uploadLog();
    }
}
