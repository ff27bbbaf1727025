package oms.mmc.fortunetelling.tradition_fate.eightcharacters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.LingJiPayActivity;
import oms.mmc.fortunetelling.independent.ziwei.Screens;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.ShiyeFenxiActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.lingji.plug.R;
import oms.mmc.user.PersonMap;
import oms.mmc.user.UserDataManager;

/** The module's jobs under the manifest's Application, each started the way the host starts the module: from its entry activity. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN")
public class BaziJobsTest {

    private android.app.Application app;

    @Before
    public void setUp() throws Exception {
        app = Screens.signedApp();
    }

    /** The person and order stores are process-wide singletons: each test opens its own database. */
    @org.junit.After
    public void closeStores() {
        Screens.closeStores();
    }

    private Activity home() throws Exception {
        return Screens.home(MainActivity.class, ChoiceActivity.class);
    }

    /** Taps a home-menu entry and returns its page once its readings have loaded. */
    private Activity page(Activity home, int id) throws Exception {
        home.findViewById(id).performClick();
        Activity a = Screens.next(home);
        Screens.settle();
        Screens.settle();
        return a;
    }

    private static void assertShows(Activity a, String... texts) {
        String all = Screens.texts(a);
        for (String t : texts) assertTrue(t + " not in " + all, all.contains(t));
    }

    @Test
    public void homeShowsTheExamplePerson() throws Exception {
        assertShows(home(), "例子");
    }

    @Test
    public void changeUserOpensThePersonList() throws Exception {
        Activity list = page(home(), R.id.main_bottom_change_user_btn);
        assertEquals(MainActivity.class, list.getClass());
        assertShows(list, "例子");
    }

    @Test
    public void natalChart() throws Exception {
        // BZ-3: the chart's first page loads once the pager is laid out (the 1940-12-25 example is 庚辰年)
        assertShows(page(home(), R.id.xiantian_mingpan_layout_main), "先天命盘", "庚辰年冬月廿七子时", "乾造");
    }

    @Test
    public void destiny() throws Exception {
        assertShows(page(home(), R.id.bazi_mingyun_layout_main), "十神解说：");
    }

    @Test
    public void personality() throws Exception {
        assertShows(page(home(), R.id.xingge_tezheng_layout_main), "性格分析：", "你生于庚辰年");
    }

    @Test
    public void loveAndMarriage() throws Exception {
        assertShows(page(home(), R.id.hunlian_jianyi_layout_main), "爱情分析：", "五行婚配");
    }

    @Test
    public void career() throws Exception {
        assertShows(page(home(), R.id.shiye_fenxi_layout_main), "事业方向：", "事业成就：");
    }

    @Test
    public void health() throws Exception {
        assertShows(page(home(), R.id.jiankang_yangsheng_layout_main), "健康养生：", "易患疾病");
    }

    @Test
    public void wealth() throws Exception {
        assertShows(page(home(), R.id.caiyun_fenxi_layout_main), "先天财运：", "理财投资：");
    }

    @Test
    public void dailyFortune() throws Exception {
        assertShows(page(home(), R.id.meiri_yuncheng_layout_main), "星期", "年冬月", "运势方位：");
    }

    @Test
    public void monthlyFortune() throws Exception {
        assertShows(page(home(), R.id.benyue_yuncheng_layout_main), "农历", "流月财运：");
    }

    @Test
    public void yearlyFortune() throws Exception {
        assertShows(page(home(), R.id.meinian_yunshi_layout_main), "流年运势");
    }

    @Test
    public void tenYearLuck() throws Exception {
        // 庚辰年 man born 1940-12-25: 8 decades from 1944, first pillar 己丑
        assertShows(page(home(), R.id.dayun_liunian_layout_main), "十年大运", "1944", "己丑", "己丑运（1944年~1953年），综合评价：");
    }

    @Test
    public void careerStaysLockedUnpaid() throws Exception {
        Calendar c = Calendar.getInstance();
        c.set(1984, Calendar.FEBRUARY, 2, 12, 0, 0);
        PersonMap p = PersonMap.newInstance("李四", 1, c.getTimeInMillis(), 0, "simple");
        UserDataManager.addPerson(app, p);
        PrefsHelper.setDefaultPersonId(app, p.getID());
        Activity career = page(home(), R.id.shiye_fenxi_layout_main);
        assertEquals(ShiyeFenxiActivity.class, career.getClass());
        View lock = career.findViewById(R.id.fufei_lock_btn);
        assertEquals(View.VISIBLE, ((View) lock.getParent()).getVisibility());
        lock.performClick();
        Screens.settle();
        ShadowActivity.IntentForResult pay = shadowOf(career).getNextStartedActivityForResult();
        assertNotNull("no pay request", pay);
        Activity payPage = Robolectric.buildActivity(LingJiPayActivity.class, pay.intent).setup().get();
        payPage.onBackPressed();
        shadowOf(career).receiveResult(pay.intent, shadowOf(payPage).getResultCode(), shadowOf(payPage).getResultIntent());
        Screens.settle();
        assertEquals(View.VISIBLE, ((View) career.findViewById(R.id.fufei_lock_btn).getParent()).getVisibility());
    }

    /** Settings (no screen of the module opens it; started as the host would start a declared page). */
    @Test
    public void settingsOpenSchoolMastersAndTheConsultingPage() throws Exception {
        Activity settings = Screens.open(new Intent(app, oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.SettingActivity.class));
        settings.findViewById(R.id.bazi_xuetang_button_setting).performClick();
        Activity school = Screens.next(settings);
        Screens.settle();
        assertShows(school, "八字入门");
        settings.findViewById(R.id.bazi_mingjia_button_setting).performClick();
        assertShows(Screens.next(settings), "八字名家");
        // the consulting page is a web page; with no online setting it keeps the built-in link
        settings.findViewById(R.id.lingjiechu_wang_button_setting).performClick();
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.WebActivity.class.getName(), web.getComponent().getClassName());
    }

    /** A push opens the entry with bazi_pushtype 0..8: the home screen opens that page directly. */
    @Test
    public void pushTypeOpensItsPage() throws Exception {
        Intent push = new Intent(app, MainActivity.class).putExtra("bazi_pushtype", 2);
        Activity home = Screens.next(Screens.open(push));
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(ShiyeFenxiActivity.class.getName(), page.getComponent().getClassName());
    }
}
