/*
 * Reports the cancellation to the pay's callback when the payment dialog is cancelled, for example
 * by Back, passing the order id, extra data and service content.
 */
package oms.mmc.pay;

import android.content.DialogInterface;

/**
 * 取消提示框，就是在回调内说明支付
 */
final class DialogCancelListener implements DialogInterface.OnCancelListener {
    final InlandPay pay;

    DialogCancelListener(InlandPay pay) {
        this.pay = pay;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        pay.callback.onCancel(pay.orderId, pay.extra, pay.serviceContent);
    }
}
