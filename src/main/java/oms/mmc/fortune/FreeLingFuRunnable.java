package oms.mmc.fortune;

import oms.mmc.fu.module.order.PaymentParams.PayType;

final class FreeLingFuRunnable implements Runnable {
    final FyLingFuActivity activity;

    FreeLingFuRunnable(FyLingFuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.paymentParams.setFree();
        activity.freeCount = activity.freeCount - 1;
        activity.pay(PayType.QING);
    }
}
