package oms.mmc.callback;

/**
 * 明灯点灯/续灯的支付结果：服务器确认后的应答、取消、结束。
 */
public interface MonthChangeListener {

    /** 点灯或续灯已在服务器记下；result 为应答 JSON（status、list_id、content） */
    void onPayResult(String result);

    void onPayCancel();

    void onPayFinish();
}
