/*
 * Marks the activity's current ling fu as free, lowers houNianCount by one, then starts payment
 * with PayType.QING, in that order, by writing the activity's fields directly.
 */
package oms.mmc.fortune;

import oms.mmc.fu.module.order.PaymentParams.PayType;

final class FreeLingFuRunnable implements Runnable {
    final FyLingFuActivity activity;

    FreeLingFuRunnable(FyLingFuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.lingFu.setFree();
        activity.houNianCount = activity.houNianCount - 1;
        activity.startPay(PayType.QING);
    }
}
