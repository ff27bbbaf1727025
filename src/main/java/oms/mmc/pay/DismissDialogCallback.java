/*
 * Closes the order progress dialog when a reply arrives and forwards the reply to an optional
 * listener, handing over the content only for statuses 1 and 2.
 */
package oms.mmc.pay;

import android.app.ProgressDialog;

final class DismissDialogCallback implements Callback<BaseData> {
    
    final PayOrderManager manager;
    
    final ProgressDialog dialog;
    
    final PayResultListener callback;
    
    DismissDialogCallback(PayOrderManager manager, ProgressDialog dialog, PayResultListener callback) {
        super();
        this.manager = manager;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onResult(BaseData data) {
        // Dismissed first, so the dialog closes even when no listener is set.
        dialog.dismiss();
        int status = data.status;
        String result = data.content;
        // 只有状态1和2才把内容交给回调
        if (status != 1 && status != 2) {
            result = null;
        }
        if (callback != null) {
            // The raw status always goes through; for example status 0 with "Empty Error!" arrives
            // as (null, 0).
            callback.onPayResult(result, data.status);
        }
    }
}
