package oms.mmc.permissionshelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.ChoiceActivity;
import oms.mmc.fortunetelling.independent.ziwei.LiuNianDetailActivityYear;
import oms.mmc.fortunetelling.independent.ziwei.MainActivity;
import oms.mmc.fortunetelling.independent.ziwei.Screens;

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
        TextView content = (TextView) dialog.contentView.findViewById(R.id.content);
        content.setText(message);
        // the explanation is readable: dark words on the dialog's light panel
        int panel = ((ColorDrawable) dialog.contentView.getBackground()).getColor();
        assertTrue(Screens.readableOn(panel, content));
        dialog.show();
        dialog.contentView.findViewById(R.id.btn_ok).performClick();
        dialog.contentView.findViewById(R.id.btn_cancel).performClick();
        assertEquals("[ok, cancel]", clicks.toString());
    }

    // the ziwei yearly reading checks the storage permission first: missing, it is requested and the page
    // waits for the answer, closing when it is denied; granted, the page stays open and asks nothing
    @Test
    @Config(application = oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.app.LingjiCnApplication.class, qualifiers = "zh-rCN")
    @LooperMode(LooperMode.Mode.PAUSED)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void yearlyReadingAsksForStorageFirst() throws Exception {
        Application app = Screens.signedApp();
        try {
            Activity home = Screens.home(MainActivity.class, ChoiceActivity.class);
            home.findViewById(oms.mmc.lingji.plug.R.id.ziwei_main_mingpan_liunian).performClick();
            Activity year = Screens.next(home);
            year.findViewById(oms.mmc.lingji.plug.R.id.yuncheng_year_btn).performClick();
            Activity detail = Screens.next(year);
            assertEquals(LiuNianDetailActivityYear.class, detail.getClass());
            assertEquals(Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE"),
                    Arrays.asList(shadowOf(detail).getLastRequestedPermission().requestedPermissions));
            assertFalse(detail.isFinishing());
            detail.onRequestPermissionsResult(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                    new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
            assertTrue(detail.isFinishing());

            shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
            year.findViewById(oms.mmc.lingji.plug.R.id.yuncheng_year_btn).performClick();
            detail = Screens.next(year);
            assertFalse(detail.isFinishing());
            assertNull(shadowOf(detail).getLastRequestedPermission());
        } finally {
            Screens.closeStores();
        }
    }
}
