/*
 * Gets the result of a permission request: granted, or the denied permissions.
 */
package oms.mmc.permissionshelper;

public interface PermissionResultListener {

    /**
     * 授予权限
     *
     */
    void onGranted();

    /**
     * 拒绝权限
     *
     */
    void onDenied(String[] permissions);

}
