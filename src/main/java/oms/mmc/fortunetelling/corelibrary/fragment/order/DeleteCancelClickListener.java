/*
 * Handles the cancel button of the delete-order confirmation dialog that OrderItemActionListener
 * builds. It only closes that dialog, so the order is left as it was.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import android.view.View;

import oms.mmc.widget.MMCAlertDialog;

final class DeleteCancelClickListener implements View.OnClickListener {

    final OrderItemActionListener itemListener;
    final MMCAlertDialog dialog;

    DeleteCancelClickListener(OrderItemActionListener itemListener, MMCAlertDialog dialog) {
        this.itemListener = itemListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
