package oms.mmc.pay;

/**
 * 保存离线订单回调
 */
public interface OfflineOrderCallback {
    
    /**
     * 保存离线订单结果
     *
     * @param result true:通知服务器成功 false:通知失败
     */
    void onSaved(boolean result);
}
