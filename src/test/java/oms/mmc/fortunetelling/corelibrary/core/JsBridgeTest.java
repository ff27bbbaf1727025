package oms.mmc.fortunetelling.corelibrary.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import cn.sharesdk.framework.ShareSDK;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.WebActivity;

/**
 * a page in the app's web screen asks the app who it is and who the user is, opens another page
 * (which loads that address), a module and a web intent, and shares, each call answering the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class JsBridgeTest {

    private static WebActivity open(Intent intent) {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return web;
    }

    @Test
    public void pageCallsReachTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WebActivity web = open(new Intent(app, WebActivity.class).putExtra("web_url", "http://127.0.0.1:1/page"));
        WebView view = (WebView) web.findViewById(R.id.linghit_webview);
        WebViewController.WebAppJsInterface page = (WebViewController.WebAppJsInterface)
                shadowOf(view).getJavascriptInterface(WebViewController.JS_INTERFACE_NAME);

        assertEquals(app.getPackageName(), new JSONObject(page.getAppInfo()).getString("pluginid"));
        assertEquals("", page.getUserInfo());

        page.openWeb("{\"title\":\"今日运程\",\"gotourl\":\"http://127.0.0.1:1/next\"}", "opened");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:opened()", shadowOf(view).getLastLoadedUrl());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("今日运程", next.getStringExtra("web_title"));
        WebActivity nextPage = open(next);
        assertEquals("http://127.0.0.1:1/next",
                shadowOf((WebView) nextPage.findViewById(R.id.linghit_webview)).getLastLoadedUrl());

        page.openPlugin("oms.mmc.fortunetelling.independent.ziwei");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("oms.mmc.fortunetelling.independent.ziwei.MainActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        page.openWebIntent("{\"controller\":\"\",\"gotoType\":1,\"gotoParams\":{\"url\":\"http://127.0.0.1:1/hot\",\"title\":\"热门\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent hot = shadowOf(app).getNextStartedActivity();
        assertEquals("oms.mmc.fortunetelling.SHOW_LINGHIT", hot.getAction());
        assertEquals("http://127.0.0.1:1/hot", hot.getStringExtra("url"));

        page.share("{\"title\":\"灵机\",\"description\":\"测一测\",\"shareLink\":\"http://127.0.0.1:1/s\",\"platformType\":1}", "shared");
        for (int i = 0; i < 100 && !"javascript:shared()".equals(shadowOf(view).getLastLoadedUrl()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("http://127.0.0.1:1/s", ShareSDK.shares.get(0).get("url"));
        assertEquals("javascript:shared()", shadowOf(view).getLastLoadedUrl());
    }

    /** A signed-in user reaches the page with the page's sex code (0 and 1 swapped) and the birth time in seconds. */
    @Test
    public void userInfoUsesThePageCodes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LingJiUserManager.getInstance().saveValue("userid", "js@b.cn");
        LingJiUserManager.getInstance().saveUserInfo("{\"id\":7,\"userId\":\"js@b.cn\",\"name\":\"小灵\",\"sex\":0,\"birthday\":643161600}");
        WebActivity web = open(new Intent(app, WebActivity.class).putExtra("web_url", "http://127.0.0.1:1/page"));
        WebViewController.WebAppJsInterface page = (WebViewController.WebAppJsInterface)
                shadowOf((WebView) web.findViewById(R.id.linghit_webview)).getJavascriptInterface(WebViewController.JS_INTERFACE_NAME);
        JSONObject user = new JSONObject(page.getUserInfo());
        assertEquals(1, user.getInt("sex"));
        assertEquals("小灵", user.getString("nickname"));
        assertEquals(643161600L, user.getLong("birthday"));
        LingJiUserManager.getInstance().saveUserInfo("{\"id\":7,\"sex\":1}");
        assertEquals(0, new JSONObject(page.getUserInfo()).getInt("sex"));
        LingJiUserManager.getInstance().saveUserInfo("{\"id\":7,\"sex\":2}");
        assertEquals(2, new JSONObject(page.getUserInfo()).getInt("sex"));
    }
}
