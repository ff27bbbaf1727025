package oms.mmc.pay;

import java.util.List;

/**
 * 校验微信订单完成后的回调
 */
public interface CheckOrdersCallback {
    /**
     * 回调
     * @param validOrders 校验通过的订单
     */
    void onOrdersChecked(List<PayIntentParams> validOrders);
}
