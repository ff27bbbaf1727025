/*
 * Forwards a click on LampDetailDialog's qifu button to qifuListener when one is set. It never
 * dismisses the dialog, so closing is left to the callback.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

import android.view.View;

final class LampDetailQifuListener implements View.OnClickListener {
    final LampDetailDialog dialog;

    LampDetailQifuListener(LampDetailDialog lampdetaildialog) {
        dialog = lampdetaildialog;
    }

    public final void onClick(View view) {
        if (dialog.qifuListener != null) {
            dialog.qifuListener.onQifu();
        }
    }
}
