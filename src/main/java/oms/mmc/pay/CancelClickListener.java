/*
 * Dialog button listener that reports a payment cancel to the controller, passing null for every
 * argument whichever button fired.
 */
package oms.mmc.pay;

import android.content.DialogInterface;

//取消的点击监听器
final class CancelClickListener implements DialogInterface.OnClickListener {
    
    final MMCPayController payController;
    
    CancelClickListener(MMCPayController payController) {
        super();
        this.payController = payController;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        payController.notifyPayCancel(null, null, null, null);
    }
}
