package oms.mmc.widget;

import java.util.List;

/**
 * 支付的监听
 *
 */
public interface PayListener {
    /**
     * 点击确认按钮且有勾选的项目时回调
     *
     * @param items items to pay
     */
    public void onConfirm(List<PayItem> items);
}
