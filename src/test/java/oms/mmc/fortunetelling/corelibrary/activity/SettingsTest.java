package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import oms.mmc.fortunetelling.corelibrary.R;

/**
 * the settings rows open the about page and the feedback box, whose text is kept;
 * five taps on the version within two seconds open the hidden patch console.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsTest {

    @Test
    public void aboutRowOpensTheAboutPage() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.lingji_setting_aboutlingji_tv).performClick();
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("web_url").endsWith("/Index/aboutus"));
    }

    @Test
    public void feedbackIsSentFromTheBox() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.lingji_setting_feedback_tv).performClick();
        AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) shadowOf(box).getView();
        input.setText("启动有点慢");
        box.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        byte[] saved;
        try (FileInputStream in = settings.openFileInput("feedback.txt")) {
            saved = new byte[in.available()];
            in.read(saved);
        }
        assertTrue(new String(saved, StandardCharsets.UTF_8).contains("启动有点慢"));
    }

    @Test
    public void fiveQuickTapsOnTheVersionOpenThePatchConsole() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        android.view.View version = settings.findViewById(R.id.version_text);
        // a device has been up for a while: taps are compared with the time since boot
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        for (int i = 0; i < 4; i++) {
            version.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        version.performClick();
        assertEquals(null, shadowOf(settings.getApplication()).getNextStartedActivity());

        for (int i = 0; i < 4; i++) {
            version.performClick();
        }
        Intent console = shadowOf(settings.getApplication()).getNextStartedActivity();
        assertEquals("oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.app.PatchMsgActivity", console.getComponent().getClassName());

        // the console's info button tells whether a patch is loaded
        android.app.Activity patch = Robolectric.buildActivity(
                oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.app.PatchMsgActivity.class, console).setup().get();
        android.widget.TextView info = (android.widget.TextView) patch.findViewById(oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.R.id.load_info);
        assertEquals("补丁信息", info.getText().toString());
        info.performClick();
        String status = ((android.widget.TextView) patch.findViewById(oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.R.id.status_info)).getText().toString();
        assertTrue(status, status.startsWith("[patch is not loaded]"));

        // load asks for storage first and fetches the patch once it is granted, showing the process id
        android.widget.TextView statusView = (android.widget.TextView) patch.findViewById(oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.R.id.status_info);
        String pid = String.valueOf(android.os.Process.myPid());
        android.view.View load = patch.findViewById(oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.R.id.load);
        load.performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(patch).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        patch.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertEquals(pid, statusView.getText().toString());
        // with the permission already held, load fetches at once
        statusView.setText("");
        shadowOf(patch.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        load.performClick();
        assertEquals(pid, statusView.getText().toString());
    }
}
