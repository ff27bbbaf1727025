/*
 * Routes GongFengDialog's two button clicks to the dialog's listener and then dismisses it,
 * reading the buttons and the listener from the dialog's package-visible fields.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

import android.view.View;

final class GongFengClickListener implements android.view.View.OnClickListener {
    final GongFengDialog dialog;

    GongFengClickListener(GongFengDialog gongfengdialog) {
        dialog = gongfengdialog;
    }

    public final void onClick(View view) {
        // noButton reports onConfirm and yesButton reports onCancel. While no listener is set,
        // neither click dismisses, so the non-cancelable dialog stays open.
        if (view == dialog.noButton) {
            if (dialog.listener != null) {
                dialog.listener.onConfirm();
                dialog.dismiss();
            }
        } else if (view == dialog.yesButton && dialog.listener != null) {
            dialog.listener.onCancel();
            dialog.dismiss();
        }
    }
}
