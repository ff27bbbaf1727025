/*
 * Passes a click on the dialog's OK button to the listener's onOk, and ignores the click when no
 * listener is set.
 */
package oms.mmc.permissionshelper;

import android.view.View;

final class OkClickListener implements View.OnClickListener {
    final PermissionDialog dialog;

    OkClickListener(PermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onOk();
        }
    }
}
