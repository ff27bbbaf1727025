package oms.mmc.pay;

import android.content.DialogInterface;

/**
 * 订单信息请求失败后点“确定”：重新请求
 */
final class OrderRetryListener implements DialogInterface.OnClickListener {

    final MMCPayFragment fragment;

    OrderRetryListener(MMCPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.requestOrderInfo();
    }
}
