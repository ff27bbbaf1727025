package oms.mmc.fortunetelling.pray.qifutai.resources;

/**
 * 数据下载监听
 */
public interface SyncListener {
    /**
     * 数据下载状态
     *
     * @param state 状态参数
     */
    void onStatusChanged(int state);

}
