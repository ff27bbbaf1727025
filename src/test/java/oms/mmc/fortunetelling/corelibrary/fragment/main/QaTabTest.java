package oms.mmc.fortunetelling.corelibrary.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import cn.sharesdk.framework.ShareSDK;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.core.WebViewController;

/**
 * with the bottom tabs switched up (online parameter), the Q&A tab shows its page; the page's login, pay
 * and share calls open the login screen, start the pay screen for its order (the result goes back to the page's
 * callback) and share the page to WeChat.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "zh-rCN")
public class QaTabTest {

    // the page's share call goes through ShareSdkUtil.shareToWechat to the share SDK
    @Test
    public void pageLogsInPaysAndShares() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ShareSDK.shares.clear();
        app.getSharedPreferences("umeng_online_config", 0).edit()
                .putString("mmc_bottom_tab_up", "{\"trunoff\":1,\"url\":\"\",\"iconurl\":\"\"}").commit();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);

        MainActivity main = MainTabs.open(2);
        // the middle tab's enlarged icon rises above the bar, its title stays inside the bar
        android.view.ViewGroup upTab = (android.view.ViewGroup) main.tabLayout.getChildAt(2);
        assertTrue(upTab.getChildAt(0).getTop() < 0 && upTab.getChildAt(1).getBottom() <= upTab.getHeight());
        YiqiwenFragment qa = MainTabs.fragment(main, YiqiwenFragment.class);
        assertEquals("https://portal.example/h5/?platform=2", shadowOf(qa.webView).getLastLoadedUrl());
        MainTabs.drainStarted();
        WebViewController.WebAppJsInterface page = (WebViewController.WebAppJsInterface)
                shadowOf(qa.webView).getJavascriptInterface(WebViewController.JS_INTERFACE_NAME);

        page.login();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("oms.mmc.fortunetelling.login.activity.LoginActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        page.pay("{\"pay_point\":\"10086\",\"order_id\":\"QA2001\",\"order_platform_id\":2}", "payDone");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pay = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("oms.mmc.fortunetelling.baselibrary.LingJiPayActivity", pay.intent.getComponent().getClassName());
        assertEquals("QA2001", pay.intent.getStringExtra("order_id"));
        shadowOf(main).receiveResult(pay.intent, Activity.RESULT_CANCELED, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:payDone('{\"status\":0}')", shadowOf(qa.webView).getLastLoadedUrl());

        page.share("{\"platform\":\"1\"}", "shareDone");
        for (int i = 0; i < 100 && ShareSDK.shares.isEmpty(); i++) {
            Thread.sleep(20);
            // the daily lots loaded by the main screen hold the task queue for two seconds
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("Wechat", ShareSDK.shares.get(0).get("platform"));
        assertEquals("http://ask.example/home/index/hot", ShareSDK.shares.get(0).get("url"));
    }

    /**
     * The Q&A page as its own screen (opened for a message or a push): no close button; its share menu shares the
     * link that matches the page (a question page shares the question link) to Moments; the pay result reaches the page.
     */
    @Test
    public void qaScreenSharesThePageLinkAndReportsPay() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ShareSDK.shares.clear();
        Intent open = new Intent(app, oms.mmc.fortunetelling.corelibrary.activity.WebActivity.class)
                .putExtra("web_isyiqiwen", true).putExtra("web_url_yiqiwen", "http://127.0.0.1:1/askDetail?id=3");
        oms.mmc.fortunetelling.corelibrary.activity.WebActivity web = Robolectric.buildActivity(
                oms.mmc.fortunetelling.corelibrary.activity.WebActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.webkit.WebView page = (android.webkit.WebView) web.findViewById(R.id.linghit_webview);
        assertEquals("http://127.0.0.1:1/askDetail?id=3", shadowOf(page).getLastLoadedUrl());
        assertEquals(android.view.View.GONE, web.findViewById(R.id.lingji_web_close).getVisibility());

        web.findViewById(R.id.lingji_share_icon).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.yiqiwen_menu_wxmoment).performClick();
        for (int i = 0; i < 100 && ShareSDK.shares.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("WechatMoments", ShareSDK.shares.get(0).get("platform"));
        assertEquals("http://ask.example/home/ask/index?ask_id=1", ShareSDK.shares.get(0).get("url"));
        assertEquals(web.getString(R.string.lingji_yiqiwen_share_ask), ShareSDK.shares.get(0).get("text"));

        WebViewController.WebAppJsInterface js = (WebViewController.WebAppJsInterface)
                shadowOf(page).getJavascriptInterface(WebViewController.JS_INTERFACE_NAME);
        js.pay("{\"pay_point\":\"10086\",\"order_id\":\"QA2002\"}", "paid");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pay = shadowOf(web).getNextStartedActivityForResult();
        shadowOf(web).receiveResult(pay.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:paid('{\"status\":1}')", shadowOf(page).getLastLoadedUrl());
    }
}
