package oms.mmc.fortunetelling.tradition_fate.eightcharacters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.corelibrary.webintent.WebIntentHandler;
import oms.mmc.fortunetelling.independent.ziwei.Screens;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.BaziXuetangActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.LiunianFenxiActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.WebActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.XingGeTeZhengActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.Yuncheng2015Activity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.YunchengLiuNianActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.YunChengLiunianFragmentFactory;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.lingji.plug.R;
import oms.mmc.user.PersonMap;
import oms.mmc.user.UserDataManager;
import server.ServerTestSupport;

/** Bazi pages that no home entry opens (started as the host starts a declared page), share, push and the school's online list. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "zh-rCN")
public class BaziMoreJobsTest {

    private android.app.Application app;

    @Before
    public void setUp() throws Exception {
        app = Screens.signedApp();
        Screens.next(Screens.open(new Intent(app, MainActivity.class)));   // the module's start: example person set up
    }

    @After
    public void closeStores() {
        Screens.closeStores();
    }

    /** A person of one's own (not the example), made the current one. */
    private void ownPerson() {
        Calendar c = Calendar.getInstance();
        c.set(1984, Calendar.FEBRUARY, 2, 12, 0, 0);
        PersonMap p = PersonMap.newInstance("李四", 1, c.getTimeInMillis(), 0, "simple");
        UserDataManager.addPerson(app, p);
        PrefsHelper.setDefaultPersonId(app, p.getID());
    }

    /** Opens the page, shows the given tab and lays it out as a frame would, so list rows are built. */
    private static String tab(Activity a, int index) throws Exception {
        ViewPager pager = (ViewPager) a.findViewById(R.id.detail_ui_pager);
        if (pager != null) pager.setCurrentItem(index);
        View root = a.getWindow().getDecorView();
        for (int i = 0; i < 3; i++) {
            Screens.settle();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 1600);
        }
        return Screens.texts(a).replace('\n', ' ');
    }

    // the old 2015 reading lists each aspect with its reading; the yearly page's tabs are 2017 and 2016.
    // No menu opens it: a server page does, through the host's web link (gotoType 0 names the page's class)
    @Test
    public void oldReadings() throws Exception {
        ownPerson();
        Activity webPage = Robolectric.buildActivity(Activity.class).setup().get();
        new WebIntentHandler(webPage, null).handleContent("{\"controller\":\"" + Yuncheng2015Activity.class.getName()
                + "\",\"gotoType\":0,\"gotoParams\":{}}");
        String y2015 = tab(Screens.next(webPage), 0);
        assertTrue(y2015, y2015.contains("整体运势") && y2015.contains("2015年运势："));
        YunchengLiuNianActivity years = (YunchengLiuNianActivity) Screens.open(new Intent(app, YunchengLiuNianActivity.class));
        String y2016 = tab(years, 1);
        assertTrue(y2016, y2016.contains("2017流年|2016流年") && y2016.contains("流年健康提示："));
        // a pay result refreshes both tabs: each keeps a single guidance header
        years.onPayResult(null);
        years.onPayResult(null);
        for (int i = 0; i < 2; i++) {
            assertEquals(1, ((android.widget.ListView) YunChengLiunianFragmentFactory.getFragment(i).getView().findViewById(R.id.lv_fragment_content_list)).getHeaderViewsCount());
        }
    }

    // the year analysis reads the year from key_liunian (the host's web link opens it too, without a year): the year's ten god for the example's day master 壬 (丁 = 正财)
    @Test
    public void yearAnalysis() throws Exception {
        String texts = tab(Screens.open(new Intent(app, LiunianFenxiActivity.class).putExtra("key_liunian", 2017)), 0);
        assertTrue(texts, texts.contains("2017年流年十神：正财") && texts.contains("流年分析："));
    }

    // the share menu of a reading page hands its picture (the shown reading: the personality analysis) to a share chooser
    @Test
    public void shareAReadingAsAnImage() throws Exception {
        Activity page = Screens.open(new Intent(app, XingGeTeZhengActivity.class));
        tab(page, 0);
        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(page);
        page.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.menu_share));
        shadowOf(page).clickMenuItem(R.id.menu_share);
        Screens.settle();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertNotNull("nothing shared", chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    // a clicked push with a link opens it in the module's web page
    @Test
    public void pushOpensAWebPage() throws Exception {
        // as the module's own application sets up push
        com.velviria.push.core.PushManager.initPush(app);
        com.velviria.push.core.PushManager.getInstance().messageHandler = new PushMessageHandler();
        String url = "http://127.0.0.1:1/news.html";
        com.umeng.message.PushAgent.getInstance(app).click(new JSONObject()
                .put("body", new JSONObject().put("after_open", "go_custom"))
                .put("extra", new JSONObject().put("action", "102").put("actioncontent", url)));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());
        Activity web = Screens.open(open);
        WebView view = (WebView) web.findViewById(R.id.layout_webview);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }

    // a local book opens with its text; the online list: the school's articles come from the app's server (the lingji.api.base setting) and open in the web page
    @Test
    public void schoolArticlesComeFromTheServer() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        Activity school = Screens.open(new Intent(app, BaziXuetangActivity.class));
        String list = tab(school, 0);
        assertTrue(list, list.contains("八字入门|天干地支|"));
        android.widget.ListView books = (android.widget.ListView) school.findViewById(R.id.lv_fragment_content_list);
        books.performItemClick(books.getChildAt(1), 1, books.getItemIdAtPosition(1));
        String book = tab(Screens.next(school), 0);
        assertTrue(book, book.contains("天干地支") && book.contains("天干有十"));
        String texts = tab(school, 1);
        assertTrue(texts, texts.contains("如何看大运流年"));
        // an article opens the module's web page on the server's link
        android.widget.ListView articles = (android.widget.ListView) oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.BazixuetangFragmentFactory
                .getFragment(1).getView().findViewById(R.id.lv_fragment_content_list);
        int row = 0;
        while (!"如何看大运流年".equals(((oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.BookItem) articles.getItemAtPosition(row)).title)) row++;
        articles.performItemClick(null, row, articles.getItemIdAtPosition(row));
        Intent web = shadowOf(school).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ServerTestSupport.server().baseUrl() + "/api/bazi/article?id=2", web.getDataString());
    }
}
