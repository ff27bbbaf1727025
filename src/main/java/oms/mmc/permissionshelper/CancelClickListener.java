/*
 * Passes a click on the dialog's cancel button to the listener's onCancel, and ignores the click
 * when no listener is set.
 */
package oms.mmc.permissionshelper;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final PermissionDialog dialog;

    CancelClickListener(PermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onCancel();
        }
    }
}
