/*
 * Handles a click on the UnionPay option: it records the UnionPay flow, closes the payment dialog,
 * then starts the UnionPay payment for this pay.
 */
package oms.mmc.pay;

import android.view.View;

/**
 * 银联监听
 */
final class UnionPayClickListener implements View.OnClickListener {
    final InlandPay pay;

    UnionPayClickListener(InlandPay pay) {
        this.pay = pay;
    }

    @Override
    public void onClick(View v) {
        pay.flow = InlandPay.Flow.UNIONPAY;
        pay.dialog.dismiss();
        InlandPay.payByUnionPay(pay);
    }
}
