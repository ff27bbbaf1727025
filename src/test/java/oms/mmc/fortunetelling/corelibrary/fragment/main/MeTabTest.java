package oms.mmc.fortunetelling.corelibrary.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.core.CoreTestSupport;
import oms.mmc.fortunetelling.corelibrary.activity.SettingActivity;

/**
 * signed out, the "me" tab's header invites to log in and opens the login screen;
 * the entries that need an account show the login prompt instead; customer service, settings and feedback open for everyone.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "zh-rCN")
public class MeTabTest {

    @Before
    public void signedOut() {
        CoreTestSupport.freshAccountStore();
    }

    @Test
    public void signedOutHeaderAndGatedEntriesLeadToLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = MainTabs.open(3);
        MainTabs.drainStarted();
        View me = MainTabs.fragment(main, DrawMenuFragment.class).getView();
        assertEquals(app.getString(R.string.lingji_login_tip_login),
                ((TextView) me.findViewById(R.id.lingji_user_name)).getText().toString());
        assertEquals(View.INVISIBLE, me.findViewById(R.id.lingji_user_score_tv).getVisibility());
        // the header row (avatar, name, score) is the tap target; no red point while signed out
        assertEquals(me.findViewById(R.id.lingji_user_name),
                ((android.view.ViewGroup) me.findViewById(R.id.lingji_menu_user_layout)).findViewById(R.id.lingji_user_name));
        assertEquals(View.GONE, me.findViewById(R.id.lingji_prize_redpoint).getVisibility());

        me.findViewById(R.id.lingji_menu_user_layout).performClick();
        assertEquals("oms.mmc.fortunetelling.login.activity.LoginActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        me.findViewById(R.id.my_message_lingji_drawer).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.lingji_login_tip_text9),
                ((TextView) tip.findViewById(R.id.lingji_score_login_text)).getText().toString());
        tip.findViewById(R.id.lingji_dialog_login).performClick();
        assertEquals("oms.mmc.fortunetelling.login.activity.LoginActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // customer service opens a QQ chat
        me.findViewById(R.id.kefu_lingji_drawer).performClick();
        assertEquals("mqqwpa", shadowOf(app).getNextStartedActivity().getData().getScheme());

        me.findViewById(R.id.setting_lingji_drawer).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());

        // the feedback entry opens the feedback box, and what is sent from it is kept
        me.findViewById(R.id.yijian_lingji_drawer).performClick();
        AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(box != null && box.isShowing());
        ((EditText) shadowOf(box).getView()).setText("菜单里的意见");
        box.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        byte[] saved;
        try (FileInputStream in = main.openFileInput("feedback.txt")) {
            saved = new byte[in.available()];
            in.read(saved);
        }
        assertTrue(new String(saved, StandardCharsets.UTF_8).contains("菜单里的意见"));
    }
}
