package oms.mmc.fortunetelling.corelibrary.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.WindowNotifyActivity;

/** a popup notice due now opens the notice window once, which shows the stored texts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class WindowNoticeTest {

    // the popup windows are kept in the local greenDAO store (WindowDao)
    @Test
    public void dueWindowPopsUpOnceWithItsTexts() {
        Application app = RuntimeEnvironment.getApplication();
        String due = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        String windows = "[{\"action\":\"0\",\"actioncontent\":\"\",\"alertbody\":\"初一上香，诸事顺遂\",\"firedate\":\"" + due + "\",\"firedatewave\":600,"
                + "\"title\":\"农历初一\",\"text1\":\"上香祈福\",\"text2\":\"点灯许愿\",\"icon\":\"\",\"img\":\"\"}]";
        // what the online parameters service hands the app
        app.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).edit().putString("lingji_window_notices", windows).commit();

        new WindowNoticeScheduler().checkWindowNotices(app);
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(WindowNotifyActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals(due, popup.getStringExtra("firedate"));

        WindowNotifyActivity window = Robolectric.buildActivity(WindowNotifyActivity.class, popup).setup().get();
        assertEquals("农历初一", ((TextView) window.findViewById(R.id.lingji_notify_date_text)).getText().toString());
        assertEquals("初一上香，诸事顺遂", ((TextView) window.findViewById(R.id.lingji_notify_content)).getText().toString());

        new WindowNoticeScheduler().checkWindowNotices(app);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
