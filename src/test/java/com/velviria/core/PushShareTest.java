package com.velviria.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.PushAgent;
import com.velviria.core.action.messagehandle.DownLoadAppService;
import com.velviria.core.action.messagehandle.MessageDispatcher;
import com.velviria.core.action.ui.TipDialogActivity;
import com.velviria.core.share.ShareLaunchManager;
import com.velviria.core.share.ShareSdkUtil;
import com.velviria.core.share.callback.ShareCallback;
import com.velviria.core.share.launch.ImageCache;
import com.velviria.core.share.launch.LaunchData;
import com.velviria.core.share.launch.LaunchDataDao;
import com.velviria.core.share.launch.ShareParams;
import com.velviria.core.share.ui.LaunchActivity;
import com.velviria.core.uit.service.UITService;
import com.velviria.push.core.PushManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushShareTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void actionCodesOpenTheirTargets() {
        MessageDispatcher d = new MessageDispatcher();
        d.dispatch(app, "102", "http://localhost/page");
        assertEquals("http://localhost/page", nextStarted().getDataString());
        d.dispatch(app, "107", "{\"title\":\"t\",\"content\":\"c\"}");
        assertEquals(TipDialogActivity.class.getName(), nextStarted().getComponent().getClassName());
        d.dispatch(app, "110", "{\"className\":\"" + LaunchActivity.class.getName() + "\",\"data\":\"x\"}");
        Intent component = nextStarted();
        assertEquals(LaunchActivity.class.getName(), component.getComponent().getClassName());
        assertEquals("x", component.getStringExtra("data"));
        d.dispatch(app, "abc", "ignored");
        assertNull(nextStarted());
    }

    @Test
    public void appNotInstalledIsDownloadedThroughTheService() {
        String info = "{\"packageName\":\"com.example.absent\",\"versionCode\":3,\"downloadUrl\":\"http://localhost/a.apk\",\"title\":\"A\"}";
        MessageDispatcher d = new MessageDispatcher();
        d.setLaunchEnabled(true);
        d.dispatch(app, "106", info);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownLoadAppService.class.getName(), service.getComponent().getClassName());
        assertEquals(info, service.getStringExtra("PUSH_APP_URL_DATA"));
        d.dispatch(app, "106", "not json");
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void shareEndsInTheStandInAndReportsCompletion() throws Exception {
        ShareSdkUtil.initSDK(app);
        ShareParams params = new ShareParams();
        params.title = "标题";
        params.text = "正文";
        final Platform[] done = new Platform[1];
        ShareSdkUtil.create().shareToWechat(app, params, new ShareCallback() {
            public void onCancel() {
            }

            public void onComplete(Platform platform) {
                done[0] = platform;
            }
        });
        for (int i = 0; i < 100 && done[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("Wechat", ShareSDK.shares.get(ShareSDK.shares.size() - 1).get("platform"));
        assertEquals("标题", ShareSDK.shares.get(ShareSDK.shares.size() - 1).get("title"));
        assertNotNull(done[0]);
    }

    @Test
    public void launchAdShowsOnlyARowInsideItsWindowWithACachedImage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        long now = System.currentTimeMillis() / 1000;
        LaunchData expired = row(now - 7200, now - 3600, "http://localhost/old.png");
        LaunchData current = row(now - 3600, now + 3600, "http://localhost/new.png");
        LaunchDataDao dao = new LaunchDataDao(activity);
        dao.replace(1, Arrays.asList(expired, current));
        dao.close();
        new ImageCache(activity).save(current.imgUrl, new byte[] { 1 });
        ShareLaunchManager.getInstance().showLaunchPopup(activity, 1, false, null);
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(current.imgUrl, shown.getStringExtra("img_url"));
    }

    private static LaunchData row(long from, long to, String img) {
        LaunchData d = new LaunchData();
        d.guideType = 1;
        d.type = 1;
        d.action = 102;
        d.actionContent = "http://localhost/";
        d.imgUrl = img;
        d.showTime = 3;
        d.validFrom = from;
        d.validTo = to;
        d.dailyStart = 0;
        d.dailyEnd = 86399;
        return d;
    }

    // a system broadcast (power connected) reaches the manifest's update-in-times receiver, whose service
    // sends the update; the push reminders (oms.mmc.push) take it and schedule their round; once the service has
    // run, the minute tick reaches its run-time receiver, which starts it again
    @Test
    public void powerBroadcastRunsTheUpdateThroughTheManifest() {
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UITService.class.getName(), service.getComponent().getClassName());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        Robolectric.buildService(UITService.class, service).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertEquals(UITService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    // a push message's action (code 102) goes through MessageDispatcher and opens the URL
    @Test
    public void pushMessageWithAnActionIsDispatched() throws Exception {
        PushManager.initPush(app);
        assertTrue(PushAgent.getInstance(app).getRegistrationId().length() > 0);
        PushAgent.getInstance(app).deliver(new JSONObject(
                "{\"display_type\":\"custom\",\"extra\":{\"action\":\"102\",\"actioncontent\":\"http://localhost/push\"}}"));
        assertEquals("http://localhost/push", nextStarted().getDataString());
    }
}
