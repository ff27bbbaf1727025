package oms.mmc.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;

import oms.mmc.push.adapter.CNPushAdapter;
import oms.mmc.push.adapter.DownloadAdapter;
import oms.mmc.push.adapter.RemindAdapter;

/**
 * The push module's own reminders, its app download with a progress notification and the CN flavour's
 * "open package" push action in the MM market.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "zh-rCN")
public class PushRemindDownloadTest {

    @Test
    public void updateTriggerSchedulesTheHourlyRoundAndTheAlarmStartsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        long before = System.currentTimeMillis();
        app.sendBroadcast(new Intent("com.velviria.action.ACTION_UPDATE_IN_TIMES"));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // first round 30 minutes on, then every hour give or take 3 minutes
        assertTrue(alarm.triggerAtTime - before >= 30 * 60 * 1000 && alarm.triggerAtTime - before < 31 * 60 * 1000);
        assertTrue(alarm.interval >= 57 * 60 * 1000 && alarm.interval <= 63 * 60 * 1000);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();

        // the alarm's broadcast (no action) starts the service with the remind adapter and the manifest's push adapter
        new RemindReceiver().onReceive(app, fired);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(SystemUpdateService.class.getName(), service.getComponent().getClassName());
        assertEquals(RemindAdapter.class.getName(), service.getStringExtra("class_name"));
        assertEquals("oms.mmc.fortunetelling.adapter.LingJiPushAdapter", service.getStringExtra("pushAdapter"));
    }

    @Test
    public void downloadShowsProgressAndRejectsAFileThatIsNoPackage() throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final byte[] body = new byte[20000];
        http.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        http.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = new Intent(app, SystemUpdateService.class);
            intent.putExtra("class_name", DownloadAdapter.class.getName());
            intent.putExtra("url", "http://127.0.0.1:" + http.getAddress().getPort() + "/app.apk");
            intent.putExtra("name", "demo");
            intent.putExtra("title", "示例应用");
            intent.putExtra("version", "1");
            Robolectric.buildService(SystemUpdateService.class, intent).create().startCommand(0, 1);

            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            String message = "";
            String percent = "";
            for (int i = 0; i < 500 && !message.contains("安装包错误"); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
                List<Notification> shown = shadowOf(nm).getAllNotifications();
                if (!shown.isEmpty()) {
                    FrameLayout parent = new FrameLayout(app);
                    android.view.View view = shown.get(0).contentView.apply(app, parent);
                    message = String.valueOf(((TextView) view.findViewById(oms.mmc.R.id.notify_message_text)).getText());
                    percent = String.valueOf(((TextView) view.findViewById(oms.mmc.R.id.notify_percent_text)).getText());
                }
            }
            // 20000 bytes arrive, but they are not an installable package: the notification says so
            assertEquals("安装包错误，下载失败", message);
            assertEquals("100%", percent);
        } finally {
            http.stop(0);
        }
    }

    // without a market app the push opens the MM market web page; with com.aspire.mm it opens the package there
    @Test
    public void cnOpenPackageActionOpensTheMmMarket() {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent();
        push.putExtra("action_content", "oms.mmc.demo");
        Intent opened = shadowOf(new CNPushAdapter().action5(push, app)).getSavedIntent().getParcelableExtra("enter_intent");
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString().startsWith("http://a.10086.cn/"));

        PackageInfo market = new PackageInfo();
        market.packageName = "com.aspire.mm";
        ActivityInfo hotSale = new ActivityInfo();
        hotSale.packageName = market.packageName;
        hotSale.name = "com.aspire.mm.app.HotSaleActivity";
        market.activities = new ActivityInfo[] {hotSale};
        shadowOf(app.getPackageManager()).installPackage(market);
        opened = shadowOf(new CNPushAdapter().action5(push, app)).getSavedIntent().getParcelableExtra("enter_intent");
        assertEquals("com.aspire.mm.app.HotSaleActivity", opened.getComponent().getClassName());
        assertEquals("market://details?id=oms.mmc.demo", opened.getDataString());
    }
}
