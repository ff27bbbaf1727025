package oms.mmc.vippackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.velviria.base.http.VolleyHttpClient;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.lingji.plug.R;
import oms.mmc.user.PersonMap;
import oms.mmc.user.UserDataManager;
import oms.mmc.vippackage.activity.MainActivity;
import oms.mmc.vippackage.tabs.BaZiVipActivity;
import oms.mmc.vippackage.tabs.XingMingVipActivity;
import oms.mmc.vippackage.tabs.ZiWeiVipActivity;
import server.LocalServer;
import server.Reply;
import server.ServerTestSupport;

/** VIP entry: pick a person, open the BaZi report; its four topics come from the server and are kept in the session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class VipReportTest {

    // pick a person and open a VIP report; the BaZi report's topics
    @Test
    public void pickAPersonAndReadTheBaziReport() throws Exception {
        PluginTestApp app = (PluginTestApp) RuntimeEnvironment.getApplication();
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        AppSettings.init(app);
        VolleyHttpClient.getInstance(app);
        PersonMap person = PersonMap.newInstance("张三", 1, 631152000000L, 0, "SDK");
        UserDataManager.addPerson(app, person);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lingji_vip_bazi_button).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(BaZiVipActivity.class.getName(), open.getComponent().getClassName());
        String id = open.getStringExtra("personid");
        assertEquals(person.getID(), id);

        final BaZiVipActivity report = Robolectric.buildActivity(BaZiVipActivity.class, open).setup().get();
        ServerTestSupport.await(() -> PluginTestApp.values.containsKey("vip_bazi_health_data" + id));
        ServerTestSupport.await(() -> {
            TextView career = (TextView) report.findViewById(R.id.lingji_vip_bazi_career_xiyongshenText);
            return career != null && "事业中年后渐入佳境。".equals(String.valueOf(career.getText()));
        });
        // the career topics stand in the order they are filled: 喜用神与事业 before 事业方向
        android.view.ViewGroup topics = (android.view.ViewGroup) report.findViewById(R.id.lingji_vip_bazi_career_xiyongshenTitle).getParent();
        assertTrue(topics.indexOfChild(report.findViewById(R.id.lingji_vip_bazi_career_xiyongshenTitle))
                < topics.indexOfChild(report.findViewById(R.id.lingji_vip_bazi_career_fangxiangTitle)));
        assertEquals("注意脾胃。", new JSONObject(PluginTestApp.values.get("vip_bazi_health_data" + id)).getString("content"));
        assertTrue(PluginTestApp.values.containsKey("vip_bazi_marriage_data" + id));
        // the marriage tab binds 命带桃花 and 适合的生肖
        assertTrue(new JSONObject(PluginTestApp.values.get("vip_bazi_marriage_data" + id)).optString("mMingdaiTaohuaTv").length() > 0);
    }

    // a reply that is not JSON (an error page) shows the network toast instead of crashing the report
    @Test
    public void baziReportOnAnErrorPageShowsTheNetworkToast() throws Exception {
        PluginTestApp app = (PluginTestApp) RuntimeEnvironment.getApplication();
        LocalServer server = ServerTestSupport.server();
        server.route("/page/api/content/vip/bazi", r -> Reply.raw("<html>502 Bad Gateway</html>".getBytes("UTF-8"), "text/html"));
        ApiConfig.setBaseUrl(server.baseUrl() + "/page");
        AppSettings.init(app);
        VolleyHttpClient.getInstance(app);
        PersonMap person = PersonMap.newInstance("王五", 1, 631152000000L, 0, "SDK");
        UserDataManager.addPerson(app, person);
        Robolectric.buildActivity(BaZiVipActivity.class,
                new Intent(app, BaZiVipActivity.class).putExtra("personid", person.getID())).setup();
        String unusual = app.getString(R.string.lingji_netword_unusual);
        ServerTestSupport.await(() -> unusual.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Starts the VIP entry with one saved person and returns the report the given button opens. */
    private Activity openReport(int button, Class<? extends Activity> expected) throws Exception {
        PluginTestApp app = (PluginTestApp) RuntimeEnvironment.getApplication();
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        AppSettings.init(app);
        VolleyHttpClient.getInstance(app);
        PersonMap person = PersonMap.newInstance("李四", 1, 631152000000L, 0, "SDK");
        UserDataManager.addPerson(app, person);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), open.getComponent().getClassName());
        // the list may hold persons saved earlier in this run; the report opens for the selected one
        assertEquals(1, UserDataManager.getPerson(app, open.getStringExtra("personid")).getGender());
        return Robolectric.buildActivity(expected, open).setup().get();
    }

    /** Selects a tab as its title click does, then waits for the text. */
    private static void showTab(Activity page, int pager, int tab, int id, String text) throws InterruptedException {
        ((ViewPager) page.findViewById(pager)).setCurrentItem(tab);
        awaitText(page, id, text);
    }

    private static void awaitText(Activity page, int id, String text) throws InterruptedException {
        ServerTestSupport.await(() -> {
            View v = page.findViewById(id);
            return v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()));
        });
    }

    // the name (姓名) report, tabs career / wealth / marriage, each read from its "result" section.
    // the later tabs are lazy LoadFragments that build their content only when shown.
    @Test
    public void nameReportShowsCareerWealthAndMarriage() throws Exception {
        Activity report = openReport(R.id.lingji_vip_xingming_button, XingMingVipActivity.class);
        awaitText(report, R.id.lingji_vip_xingming_shiyeText, "为人稳重，做事踏实。\n事业上宜稳扎稳打。");
        assertTrue(report.findViewById(R.id.lingji_vip_xingming_viewpaper_main).getHeight() > 0);
        showTab(report, R.id.lingji_vip_xingming_viewpaper_main, 1, R.id.lingji_vip_xingming_caiyun_zhuangkuangText, "财运平稳，积少成多。");
        awaitText(report, R.id.lingji_vip_xingming_caiyun_fengxiText, "求财有志，宜从正业。\n财库充实，宜守不宜散。");
        showTab(report, R.id.lingji_vip_xingming_viewpaper_main, 2, R.id.lingji_vip_xingming_hunyinText, "姓名五格显示婚姻和顺。");
    }

    // the ZiWei report, tabs career / wealth / love; wealth joins its first two palace entries.
    @Test
    public void ziweiReportShowsCareerWealthAndLove() throws Exception {
        Activity report = openReport(R.id.lingji_vip_ziwei_button, ZiWeiVipActivity.class);
        awaitText(report, R.id.lingji_vip_ziwei_shiye_zhuangkuangText, "官禄宫有贵人。");
        awaitText(report, R.id.lingji_vip_ziwei_shiye_fenxiText, "事业稳中有升。");
        assertTrue(report.findViewById(R.id.lingji_vip_ziwei_viewpaper_main).getHeight() > 0);
        showTab(report, R.id.lingji_vip_ziwei_viewpaper_main, 1, R.id.lingji_vip_ziwei_caiyun_zhuangkuangText, "财帛宫稳健。禄存入宫，正财稳定。田宅宫平和。宜置产守财。");
        showTab(report, R.id.lingji_vip_ziwei_viewpaper_main, 2, R.id.lingji_vip_ziwei_hunyin_fenxiText, "婚姻宜晚，晚婚和美。");
    }
}
