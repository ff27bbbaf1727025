package oms.mmc.pay.widget;

/**
 * 支付页上的一个操作（如重新请求订单信息）
 */
public interface PayActionListener {

    void onAction();
}
