/*
 * Callbacks that PermissionDialog calls when its OK or cancel button is clicked.
 */
package oms.mmc.permissionshelper;

public interface PermissionDialogListener {

    void onOk();

    void onCancel();

}
