/*
 * When the dialog reports a back press, the wish screen's loading dialog is dismissed;
 * loadingDialog is read at that moment, so it must already be assigned.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import oms.mmc.fortunetelling.pray.qifutai.dialog.BackPressListener;

final class QiFuMingDengWishDialogCallback implements BackPressListener {
    final QiFuMingDengWishActivity activity;

    QiFuMingDengWishDialogCallback(QiFuMingDengWishActivity activity) {
        this.activity = activity;
    }

    @Override // oms.mmc.fortunetelling.pray.qifutai.dialog.BackPressListener
    public final void handleBack() {
        activity.loadingDialog.dismiss();
    }
}
