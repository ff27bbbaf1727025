/*
 * Passes the pay widget's action to the fragment, which then requests order information.
 */
package oms.mmc.pay;

import oms.mmc.pay.widget.PayActionListener;

final class PayFragmentCallback implements PayActionListener {

    final MMCPayFragment fragment;

    PayFragmentCallback(MMCPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        fragment.requestOrderInfo();
    }
}
