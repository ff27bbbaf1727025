/*
 * Copies the order id from a pay result into the fragment's tempPrizeId and into its pay params'
 * orderId. The state argument is ignored.
 */
package oms.mmc.pay;

public final class PayOrderListener implements PayResultListener {

    final MMCPayFragment fragment;

    public PayOrderListener(MMCPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPayResult(String orderId, int state) {
        fragment.tempPrizeId = orderId;
        fragment.payParams.orderId = fragment.tempPrizeId;
    }
}
