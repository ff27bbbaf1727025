package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import oms.mmc.permissionshelper.PermissionDialog;
import oms.mmc.permissionshelper.PermissionDialogListener;
import oms.mmc.permissionshelper.PermissionHelper;

/**
 * Buttons of the "permission denied" dialog: OK opens the app's settings page so the permission
 * can be granted there, cancel only closes the dialog.
 */
final class PermissionSettingsListener implements PermissionDialogListener {
    final PermissionHelper helper;
    final PermissionDialog dialog;

    PermissionSettingsListener(PermissionHelper helper, PermissionDialog dialog) {
        this.helper = helper;
        this.dialog = dialog;
    }

    @Override
    public void onOk() {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", helper.activity.getPackageName(), null));
        helper.activity.startActivity(intent);
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
