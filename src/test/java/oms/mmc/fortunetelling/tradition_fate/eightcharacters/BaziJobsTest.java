package oms.mmc.fortunetelling.tradition_fate.eightcharacters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
import oms.mmc.widget.LunarDateTimeView;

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

    // BL-43: the first home shows the change-person guide through HighLightHolder; tapping its tip closes it for good
    @Test
    public void firstHomeShowsTheGuideOnce() throws Exception {
        Activity home = home();
        android.view.ViewGroup decor = (android.view.ViewGroup) home.getWindow().getDecorView();
        oms.mmc.lib_highlight.HighLightView guide = (oms.mmc.lib_highlight.HighLightView) decor.getChildAt(decor.getChildCount() - 1);
        // the tip stands right above the change-person button it points at
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.view.View tip = guide.getChildAt(guide.getChildCount() - 1);
        int[] button = new int[2];
        home.findViewById(R.id.main_bottom_change_user_btn).getLocationInWindow(button);
        assertTrue(tip.getHeight() > 0);
        assertEquals(button[1], tip.getBottom());
        tip.performClick();
        assertEquals(null, guide.getParent());
        assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(app).getBoolean("Key_bazipaipan_user_guide", false));
        decor = (android.view.ViewGroup) home().getWindow().getDecorView();
        assertTrue(!(decor.getChildAt(decor.getChildCount() - 1) instanceof oms.mmc.lib_highlight.HighLightView));
    }

    // BZ-2: the home menu's current-person card shows the example person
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

    // BZ-1: a person added in the person list (name, gender, birth date and hour from the picker) becomes the current one
    @Test
    public void addAPersonInThePersonList() throws Exception {
        Activity list = page(home(), R.id.main_bottom_change_user_btn);
        ((EditText) list.findViewById(R.id.add_person_name_tv)).setText("王芳");
        list.findViewById(R.id.lingji_userinfo_dialog_rb2).performClick();
        list.findViewById(R.id.add_person_birthday_tv).performClick();
        LunarDateTimeView picker = (LunarDateTimeView) shadowOf(app).getLatestPopupWindow().getContentView();
        picker.setDate(1990, 5, 20, 10);
        picker.findViewById(R.id.lunar_date_confirm_btn).performClick();
        list.findViewById(R.id.add_person_save).performClick();
        assertShows(Screens.next(list), "王芳", "1990年5月20日10时");
        assertEquals(0, UserDataManager.getPerson(app, PrefsHelper.getDefaultPersonId(app)).getGender());
    }

    @Test
    public void natalChart() throws Exception {
        // BZ-3: the chart's first page loads once the pager is laid out (the 1940-12-25 example is 庚辰年)
        assertShows(page(home(), R.id.xiantian_mingpan_layout_main), "先天命盘", "庚辰年冬月廿七子时", "乾造");
    }

    // BZ-4: the destiny page's ten-god reading
    @Test
    public void destiny() throws Exception {
        assertShows(page(home(), R.id.bazi_mingyun_layout_main), "十神解说：");
    }

    // BZ-5: the personality analysis
    @Test
    public void personality() throws Exception {
        assertShows(page(home(), R.id.xingge_tezheng_layout_main), "性格分析：", "你生于庚辰年");
    }

    // BZ-6: love and marriage readings
    @Test
    public void loveAndMarriage() throws Exception {
        assertShows(page(home(), R.id.hunlian_jianyi_layout_main), "爱情分析：", "五行婚配");
    }

    // BZ-7: career readings
    @Test
    public void career() throws Exception {
        assertShows(page(home(), R.id.shiye_fenxi_layout_main), "事业方向：", "事业成就：");
    }

    // BZ-8: health reading
    @Test
    public void health() throws Exception {
        assertShows(page(home(), R.id.jiankang_yangsheng_layout_main), "健康养生：", "易患疾病");
    }

    // BZ-9: wealth readings
    @Test
    public void wealth() throws Exception {
        assertShows(page(home(), R.id.caiyun_fenxi_layout_main), "先天财运：", "理财投资：");
    }

    // BZ-10: today's date and lunar date (the day is today's: its lunar date is checked by form) and the day's readings
    @Test
    public void dailyFortune() throws Exception {
        Activity day = page(home(), R.id.meiri_yuncheng_layout_main);
        assertShows(day, "星期", "运势方位：", "今日短评：");
        String all = Screens.texts(day);
        assertTrue(all, all.matches("(?s).*\\|[甲乙丙丁戊己庚辛壬癸][子丑寅卯辰巳午未申酉戌亥]年[^|]{1,3}月[初十廿三][^|]*\\|.*"));
    }

    // BZ-11: the monthly reading
    @Test
    public void monthlyFortune() throws Exception {
        assertShows(page(home(), R.id.benyue_yuncheng_layout_main), "农历", "流月财运：");
    }

    // BZ-12: the 2017 yearly reading, open for the example person
    @Test
    public void yearlyFortune() throws Exception {
        assertShows(page(home(), R.id.meinian_yunshi_layout_main), "流年运势", "流年整体：");
    }

    @Test
    public void tenYearLuck() throws Exception {
        // BZ-13: 庚辰年 man born 1940-12-25: 8 decades from 1944, first pillar 己丑
        assertShows(page(home(), R.id.dayun_liunian_layout_main), "十年大运", "1944", "己丑", "己丑运（1944年~1953年），综合评价：");
    }

    // BZ-19: a locked reading's pay button asks the pay screen; cancelled, the reading stays locked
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

    /** BZ-18: Settings (no screen of the module opens it; started as the host would start a declared page). */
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

    // BZ-17: the masters page's button opens the consultation web page (opened as the settings page opens it)
    @Test
    public void mastersPageOpensTheConsultation() throws Exception {
        Activity masters = Screens.open(new Intent(app, oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.BaziMingjiaActivity.class));
        masters.findViewById(R.id.zixun_dashi_button_dashi_jieshao).performClick();
        Intent web = shadowOf(masters).getNextStartedActivity();
        assertEquals(oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(app.getString(R.string.eightcharacters_zixun_dashi), web.getDataString());
        assertEquals("请大师亲算", web.getStringExtra("Title"));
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
