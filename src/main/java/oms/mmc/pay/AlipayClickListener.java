/*
 * Handles a click on the Alipay option in an InlandPay dialog: it records the Alipay flow, closes
 * the dialog, then starts the Alipay payment.
 */
package oms.mmc.pay;

import android.view.View;

/**
 * 支付宝监听
 */
final class AlipayClickListener implements View.OnClickListener {
    final InlandPay pay;

    AlipayClickListener(InlandPay pay) {
        this.pay = pay;
    }

    @Override
    public void onClick(View v) {
        pay.flow = InlandPay.Flow.ALIPAY;
        pay.dialog.dismiss();
        InlandPay.payByAlipay(pay);
    }
}
