/*
 * Close-button handler for LampDetailDialog; it only dismisses and does not notify qifuListener.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

import android.view.View;

final class LampDetailCloseListener implements View.OnClickListener {
    final LampDetailDialog dialog;

    LampDetailCloseListener(LampDetailDialog lampdetaildialog) {
        dialog = lampdetaildialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }
}
