/*
 * Click handler that closes the FullScreenDialog passed in at construction; each instance is bound
 * to one dialog.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.dialog.FullScreenDialog;

final class QifuProgressDismissListener implements View.OnClickListener {
    final QifuProgressActivity activity;
    final FullScreenDialog dialog;

    QifuProgressDismissListener(QifuProgressActivity activity, FullScreenDialog fullScreenDialog) {
        this.activity = activity;
        this.dialog = fullScreenDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Dismissing also runs any OnDismissListener set on this dialog.
        this.dialog.dismiss();
    }
}
