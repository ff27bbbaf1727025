/*
 * Posted by FuAnimEndListener 3 seconds after the animation ends. It makes the fu free and then
 * starts the QING pay flow, without the view refresh that FreeTrialRunnable performs.
 */
package oms.mmc.fortune;

import oms.mmc.fu.module.order.PaymentParams.PayType;

final class SetFreeRunnable implements Runnable {
    final FuAnimEndListener parent;

    SetFreeRunnable(FuAnimEndListener fuAnimEndListener) {
        this.parent = fuAnimEndListener;
    }

    @Override
    public final void run() {
        parent.parent.parentListener.activity.lingFu.setFree();
        parent.parent.parentListener.activity.startPay(PayType.QING);
    }
}
