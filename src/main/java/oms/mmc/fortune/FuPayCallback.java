/*
 * Routes PayOperations results back to FuPaymentActivity. Cancels and failures go to its static,
 * empty hooks. A success first bumps a stored counter and then forwards the action to
 * onPaySuccess.
 */
package oms.mmc.fortune;

import android.content.Context;
import android.content.SharedPreferences;

import intro.CancelCountDialog;
import oms.mmc.pay.PayOperations;

final class FuPayCallback implements PayOperations {

    final FuPaymentActivity activity;

    FuPayCallback(FuPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel2() {
        FuPaymentActivity.onPayError();
    }

    @Override
    public final void onCancel(String action) {
        FuPaymentActivity.onPayCancel();
    }

    @Override
    public final void onSuccess(String action) {
        FuPaymentActivity host = activity;
        SharedPreferences cancelSp = host.getSharedPreferences("od_setting", Context.MODE_PRIVATE);
        // The count in the od_setting preferences starts at 0 when absent. commit writes
        // synchronously. The dialog shows only when the new count is 1 or 5: a stored 4 becomes 5
        // and shows it, while 5 becomes 6 and does not.
        int count = cancelSp.getInt("od_cancel", 0);
        count += 1;
        cancelSp.edit().putInt("od_cancel", count).commit();
        if (count == 1 || count == 5) {
            new CancelCountDialog(host, count).show();
        }
        host.onPaySuccess(action);
    }

    @Override
    public final void onFailure(String message) {
       FuPaymentActivity.onPayError();
    }
}
