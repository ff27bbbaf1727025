/*
 * Handles a click on the dialog's cancel button: it dismisses the payment dialog and reports the
 * cancellation to the pay's callback, with the order id, extra data and service content.
 */
package oms.mmc.pay;

import android.view.View;

/**
 * 取消支付提示框
 */
final class CancelPayClickListener implements View.OnClickListener {
    final InlandPay pay;

    CancelPayClickListener(InlandPay pay) {
        this.pay = pay;
    }

    @Override
    public void onClick(View v) {
        pay.dialog.dismiss();
        pay.callback.onCancel(pay.orderId, pay.extra, pay.serviceContent);
    }
}
