/*
 * When run, the fu is made free before startPay(QING) is called, so the pay flow starts with the
 * fu already free; the fu view is refreshed last.
 */
package oms.mmc.fortune;

import oms.mmc.fu.module.order.PaymentParams.PayType;

/**
 * 将符设为免费，按请符处理后刷新界面
 */
final class FreeTrialRunnable implements Runnable {
    final FyLingFuActivity activity;

    FreeTrialRunnable(FyLingFuActivity fyLingFuActivity) {
        this.activity = fyLingFuActivity;
    }

    @Override
    public final void run() {
        activity.lingFu.setFree();
        activity.startPay(PayType.QING);
        activity.refreshFuView();
    }
}
