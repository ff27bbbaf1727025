/*
 * Positive-button listener of the retry dialog that sends its stored string again through
 * PayOrderManager.payOrder with the same activity and listener.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.content.DialogInterface;

//重新点击的点击监听器
final class RetryClickListener implements DialogInterface.OnClickListener {
    
    final PayOrderManager manager;
    
    final Activity activity;
    
    final String orderId;
    
    final PayResultListener callback;
    
    RetryClickListener(PayOrderManager manager, Activity activity, String orderId, PayResultListener callback) {
        super();
        this.manager = manager;
        this.activity = activity;
        this.orderId = orderId;
        this.callback = callback;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The stored string goes out as the request content of a new payOrder call, which shows a
        // fresh progress dialog.
        manager.payOrder(activity, orderId, callback);
    }
}
