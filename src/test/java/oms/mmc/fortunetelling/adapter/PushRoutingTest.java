package oms.mmc.fortunetelling.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.push.RemindReceiver;
import oms.mmc.push.SystemUpdateService;
import oms.mmc.push.adapter.PushAdapter;
import oms.mmc.web.WebIntentParams;

/**
 * a push notice whose action opens a page ("2") goes through the push adapter the manifest names for
 * the reminder receiver; tapping the notification opens WebBrowserActivity on the notice's action_content URL.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class PushRoutingTest {

    @Test
    public void theNoticeTapOpensItsPageInTheBrowser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo receiver = app.getPackageManager().getReceiverInfo(new ComponentName(app, RemindReceiver.class),
                PackageManager.GET_META_DATA);
        PushAdapter adapter = (PushAdapter) Class.forName(receiver.metaData.getString("pushAdapter")).newInstance();
        assertEquals("oms.mmc.fortunetelling", adapter.getPluginId(app));

        String url = "https://notice.example/page.html";
        Intent notice = new Intent().putExtra("push_title", "今日运势").putExtra("action_content", url)
                .putExtra("push_id", 7).putExtra("pluginId", "oms.mmc.fortunetelling");
        PendingIntent tap = adapter.action2(notice, app);

        Intent toService = shadowOf(tap).getSavedIntent();
        Robolectric.buildService(SystemUpdateService.class, toService).create().startCommand(0, 1);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), opened.getComponent().getClassName());
        WebBrowserActivity page = Robolectric.buildActivity(WebBrowserActivity.class, opened).setup().get();
        assertFalse(page.isFinishing());
        WebIntentParams params = opened.getParcelableExtra("com_velviria_web_intent_params");
        assertEquals(url, params.url);
    }
}
