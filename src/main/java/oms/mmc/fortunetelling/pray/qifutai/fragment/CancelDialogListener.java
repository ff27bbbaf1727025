/*
 * Closes the mall fragment's shared score-tips dialog when its cancel button is tapped, leaving
 * the dialog instance in place for reuse.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;

/**
 * 点击取消按钮
 */
final class CancelDialogListener implements View.OnClickListener {
    final QifuMallFragment fragment;

    CancelDialogListener(QifuMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Uses cancel rather than dismiss, so any cancel listener registered on the dialog also
        // runs.
        fragment.dialog.cancel();
    }
}
