/*
 * Finds which runtime permissions an activity still lacks, and formats permission names with their
 * descriptions into a coloured message. activity must be set before checkPermissions runs.
 * checkPermissions resets the lists and fills missingPermissions with the denied entries.
 * buildMessage reads permissionNames and permissionDescriptions, which are paired by index.
 */
package oms.mmc.permissionshelper;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;

public final class PermissionHelper {

	public int requestCode;
    public Activity activity;
    public PermissionResultListener callback;
    public List<String> missingPermissions = new ArrayList<>();
    public List<String> permissionNames = new ArrayList<>();
    public List<String> permissionDescriptions;
    public List<String> lastRequestPermissions;
    

    public final CharSequence buildMessage() {
        SpannableStringBuilder message = new SpannableStringBuilder();
        int offset = 0;
        for (int i = 0; i < permissionNames.size(); i++) {
            // Keeps the third dot-separated segment, e.g. android.permission.CAMERA gives CAMERA.
            // A name with fewer than two dots throws ArrayIndexOutOfBoundsException.
            String name = permissionNames.get(i).split("\\.")[2];
            message.append(name);
            message.setSpan(new ForegroundColorSpan(Color.parseColor("#37ADA4")), offset, offset + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.append("：").append(permissionDescriptions.get(i));
            // Moves past the name, the one-character colon, the description and the newline. For
            // CAMERA with a two-character description, offset goes from 0 to 10, where the next
            // name starts.
            offset = offset + name.length() + 2 + permissionDescriptions.get(i).length();
            if (i != permissionNames.size() - 1) {
                message.append("\n");
            }
        }
        return message;
    }

    /**
     * 检测权限是否授予
     */
    public final boolean checkPermissions(String... permissions) {
        // Below API 23 permissions are granted at install, so it returns true and leaves every
        // list unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionNames != null)
                permissionNames.clear();
            if (permissionDescriptions != null)
                permissionDescriptions.clear();
            if (missingPermissions != null)
                missingPermissions.clear();
            if (lastRequestPermissions != null)
                lastRequestPermissions.clear();

            for (int i = 0; i <= permissions.length - 1; i++) {
                if (activity.checkSelfPermission(permissions[i]) == PackageManager.PERMISSION_DENIED) {
                    missingPermissions.add(permissions[i]);
                }
            }
            return missingPermissions.isEmpty();
        }
        return true;
    }

}
