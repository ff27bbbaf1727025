package oms.mmc.fortunetelling.corelibrary.baoku;

/**
 * 下载监听器: BaoKuDownloadManager在主线程里按任务状态通知
 */
public interface DownloadListener {

    /** 任务加入队列 */
    void onTaskAdded();

    /** 开始下载 */
    void onTaskStarted();

    /** 下载进度 */
    void onTaskProgress();

    /** 暂停中 */
    void onTaskPaused();

    /** 下载完成(已启动安装) */
    void onTaskCompleted();

    /** 下载出错 */
    void onTaskFailed();

    /** 任务已停止并移除 */
    void onTaskRemoved();
}
