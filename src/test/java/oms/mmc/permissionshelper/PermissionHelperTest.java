package oms.mmc.permissionshelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Missing permissions are listed, explained in the dialog, and the dialog's buttons reach its listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionHelperTest {

    @Test
    public void missingPermissionsAreExplained() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
        PermissionHelper helper = new PermissionHelper();
        helper.activity = activity;
        assertFalse(helper.checkPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"));
        assertEquals(Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE"), helper.missingPermissions);
        assertTrue(helper.checkPermissions("android.permission.CAMERA"));

        helper.permissionNames.add("android.permission.WRITE_EXTERNAL_STORAGE");
        helper.permissionDescriptions = new ArrayList<String>(Arrays.asList("保存排盘图片"));
        CharSequence message = helper.buildMessage();
        assertEquals("WRITE_EXTERNAL_STORAGE：保存排盘图片", message.toString());

        PermissionDialog dialog = new PermissionDialog(activity);
        final List<String> clicks = new ArrayList<String>();
        dialog.listener = new PermissionDialogListener() {
            @Override
            public void onOk() {
                clicks.add("ok");
            }

            @Override
            public void onCancel() {
                clicks.add("cancel");
            }
        };
        ((TextView) dialog.contentView.findViewById(R.id.content)).setText(message);
        dialog.show();
        dialog.contentView.findViewById(R.id.btn_ok).performClick();
        dialog.contentView.findViewById(R.id.btn_cancel).performClick();
        assertEquals("[ok, cancel]", clicks.toString());
    }
}
