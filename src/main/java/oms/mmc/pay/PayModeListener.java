package oms.mmc.pay;

/**
 * 选择支付方式的时候，通知回调.
 */
public interface PayModeListener {
    /**
     * 什么支付方式
     *
     * @param position 选择的position
     */
    void onModeSelected(int position);
}
