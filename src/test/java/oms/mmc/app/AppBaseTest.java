package oms.mmc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import oms.mmc.R;
import oms.mmc.app.adapter.SimpleDataAdapter;
import oms.mmc.app.adapter.ViewFactory;
import oms.mmc.app.adapter.ViewHolder;
import oms.mmc.app.adapter.ViewHolderAdapter;
import oms.mmc.app.fragment.TopBarActivity;
import oms.mmc.app.tracking.CrashHandler;
import oms.mmc.util.DebugConfig;
import oms.mmc.web.WebIntentParams;
import oms.mmc.web.WebResultHandler;

/** Start-up, clean exit, the standard page frame, list adapters and the in-app browser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MMCApplication.class, qualifiers = "zh-rCN")
public class AppBaseTest {

    public static class TitledPage extends TopBarActivity {
        String readyTitle;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView content = new TextView(this);
            content.setId(R.id.content);
            content.setText("正文");
            setContentView(content);
            setTitle("八字排盘");
        }

        @Override
        protected void onTitleReady(TextView textView) {
            readyTitle = "ready";
        }
    }

    /** Records the page calls that reach the served Umeng agent. */
    @Implements(MobclickAgent.class)
    public static class PageRecorder {
        public static final List<String> calls = new ArrayList<String>();

        @Implementation
        protected static void onPageStart(String page) {
            calls.add("+" + page);
        }

        @Implementation
        protected static void onPageEnd(String page) {
            calls.add("-" + page);
        }
    }

    // every page the almanac screen and its fragments start is ended under the same name when it pauses
    @Test
    @Config(application = oms.mmc.fortunetelling.baselibrary.pay.PurchaseCheckTest.App.class, shadows = PageRecorder.class)
    public void pagesStartAndEndInPairs() {
        PageRecorder.calls.clear();
        Robolectric.buildActivity(oms.mmc.app.almanac.activity.MainActivity.class).setup().pause();
        Robolectric.buildActivity(BaseActivity.class).setup().pause();
        List<String> open = new ArrayList<String>();
        for (String call : PageRecorder.calls) {
            String page = call.substring(1);
            if (call.startsWith("+")) {
                open.add(page);
            } else {
                assertTrue(call + " in " + PageRecorder.calls, open.remove(page));
            }
        }
        assertTrue(PageRecorder.calls.toString(), PageRecorder.calls.contains("-AlmanacFragment") && PageRecorder.calls.contains("-oms.mmc.app.BaseActivity"));
        assertEquals(PageRecorder.calls.toString(), 0, open.size());
    }

    // start-up in release mode with the version helper; clean exit finishes the page
    @Test
    public void startUpConfiguresTheApp() throws Exception {
        MMCApplication app = (MMCApplication) RuntimeEnvironment.getApplication();
        // not signed with the debug certificate: release mode
        assertFalse(DebugConfig.DEBUG);
        // Umeng runs under app.properties' key and channel; the crash handler reports for this app
        assertEquals("lingji_local_appkey", com.umeng.analytics.AnalyticsConfig.getAppkey(app));
        assertEquals("lingji", com.umeng.analytics.AnalyticsConfig.getChannel(app));
        java.lang.reflect.Field instance = CrashHandler.class.getDeclaredField("instance");
        java.lang.reflect.Field context = CrashHandler.class.getDeclaredField("context");
        instance.setAccessible(true);
        context.setAccessible(true);
        assertSame(app, context.get(instance.get(null)));
        Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertTrue(MMCApplication.getMMCVersionHelper(activity).getHelper(activity, "pay_version_manager_key_web")
                instanceof WebResultHandler);
        MMCApplication.systemExit(activity);
        assertTrue(activity.isFinishing());
        // the process is killed 500 ms later
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    // the content goes inside the base frame under the top bar
    @Test
    public void pageFrameWrapsTheContentUnderTheTopBar() {
        TitledPage page = Robolectric.buildActivity(TitledPage.class).setup().get();
        FrameLayout container = (FrameLayout) page.findViewById(R.id.oms_mmc_base_container_layout);
        assertEquals("正文", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals("八字排盘", page.pageLayout.topBar.getTopTextView().getText().toString());
        assertEquals("ready", page.readyTitle);
    }

    @Test
    public void adapterBindsRowsFromTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewHolderAdapter<String> adapter = new ViewHolderAdapter<String>(activity, android.R.layout.simple_list_item_1) {
            @Override
            public void bindView(ViewHolder holder, String item) {
                holder.setText(android.R.id.text1, item);
            }
        };
        adapter.addItems(Arrays.asList("甲", "乙"));
        ListView list = new ListView(activity);
        View row = adapter.getView(1, null, list);
        assertEquals("乙", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertSame(row, adapter.getView(1, row, list));
        assertEquals(2, adapter.getCount());
    }

    // the factory adapter makes a row once and re-binds its own recycled row; a foreign row is replaced
    @Test
    public void factoryAdapterReusesOnlyItsOwnRows() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] made = {0};
        SimpleDataAdapter<String> adapter = new SimpleDataAdapter<String>(activity.getLayoutInflater(), new ViewFactory<String>() {
            @Override
            public View createView(LayoutInflater inflater) {
                made[0]++;
                return new TextView(activity);
            }

            @Override
            public void bindView(View view, int position, String data) {
                ((TextView) view).setText(position + data);
            }
        });
        adapter.setItems(Arrays.asList("甲", "乙"));
        ListView list = new ListView(activity);
        View row = adapter.getView(0, null, list);
        assertSame(row, adapter.getView(1, row, list));
        assertEquals("1乙", ((TextView) row).getText().toString());
        View foreign = new TextView(activity);
        View fresh = adapter.getView(0, foreign, list);
        assertNotSame(foreign, fresh);
        assertEquals("0甲", ((TextView) fresh).getText().toString());
        assertEquals(2, made[0]);
    }

    // openUrlWithTag opens the browser page, whose web view loads the url
    @Test
    public void browserOpensTheUrlInTheWebPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebBrowserActivity.openUrlWithTag(activity, "http://127.0.0.1/page.html", "test");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), intent.getComponent().getClassName());
        WebIntentParams params = intent.getParcelableExtra("com_velviria_web_intent_params");
        assertEquals("test", params.sdkName);

        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        assertNotNull(browser.fragment);
        android.webkit.WebView web = (android.webkit.WebView) ((FrameLayout) browser.findViewById(R.id.web_container)).getChildAt(0);
        assertEquals("http://127.0.0.1/page.html", shadowOf(web).getLastLoadedUrl());
    }
}
