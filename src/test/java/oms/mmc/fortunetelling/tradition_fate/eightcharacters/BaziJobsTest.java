package oms.mmc.fortunetelling.tradition_fate.eightcharacters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

    // the first home shows the change-person guide through HighLightHolder; tapping its tip closes it for good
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

    // the home menu's current-person card shows the example person (its name, the example label and its birth date), then one's own, not bought / bought
    @Test
    public void homeShowsTheExamplePerson() throws Exception {
        Activity home = home();
        assertEquals(app.getString(R.string.eightcharacters_default_name_1), ((TextView) home.findViewById(R.id.main_bottom_name_text)).getText().toString());
        assertShows(home, "例子", "1940年12月25日0时");
        // one's own person: not bought, then bought once an order of one reading is stored
        PersonMap p = PersonMap.newInstance("李四", 1, 444567890000L, 0, "simple");
        UserDataManager.addPerson(app, p);
        PrefsHelper.setDefaultPersonId(app, p.getID());
        assertShows(home(), "李四|未购买|");
        oms.mmc.fortunetelling.baselibrary.order.OrderStore.insertOrder(app, new oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData(
                "bazi-health-1", "", "", "", "bzpp_jiankangfenxi", "{}", 0, "bazipaipan",
                oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData.STATUS_PAY,
                oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper.fingerprintAt(p.getDateTime(), p.getGender()), 0, 0));
        assertShows(home(), "李四|已购买|");
    }

    @Test
    public void changeUserOpensThePersonList() throws Exception {
        Activity list = page(home(), R.id.main_bottom_change_user_btn);
        assertEquals(MainActivity.class, list.getClass());
        assertShows(list, "例子");
    }

    // a person added in the person list (name, gender, birth date and hour from the picker) becomes the current one; deleted, she leaves the list; a chosen one becomes current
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
        Activity home = Screens.next(list);
        assertShows(home, "王芳", "1990年5月20日10时");
        String added = PrefsHelper.getDefaultPersonId(app);
        assertEquals(0, UserDataManager.getPerson(app, added).getGender());
        // a long press on her row and the confirm delete her; tapping the example's row makes it current again
        Activity list2 = page(home, R.id.main_bottom_change_user_btn);
        android.widget.ListView persons = (android.widget.ListView) list2.findViewById(R.id.person_manage_listview);
        persons.getOnItemLongClickListener().onItemLongClick(persons, null, rowOf(persons, "王芳"), 0);
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals(null, UserDataManager.getPerson(app, added));
        assertEquals(-1, rowOf(persons, "王芳"));
        persons.performItemClick(null, rowOf(persons, "例子"), 0);
        assertShows(Screens.next(list2), "例子", "1940年12月25日0时");
    }

    private static int rowOf(android.widget.ListView persons, String name) {
        for (int i = 0; i < persons.getCount(); i++) {
            if (name.equals(((oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseCart) persons.getItemAtPosition(i)).person.getName())) return i;
        }
        return -1;
    }

    @Test
    public void natalChart() throws Exception {
        // the chart's first page loads once the pager is laid out (the 1940-12-25 example is 庚辰年):
        // the four pillars with their ten gods (day master 壬), down to the favourable element, all laid out with a height
        Activity chart = page(home(), R.id.xiantian_mingpan_layout_main);
        assertShows(chart, "先天命盘", "庚辰年冬月廿七子时", "乾造", "偏印|七杀|日元|偏印");
        String pillars = Screens.texts(chart).replace("\n", "");
        assertTrue(pillars, pillars.contains("|庚 辰 |戊 子 |壬 寅 |庚 子 |"));
        assertTrue(chart.findViewById(R.id.xiyong_shen_textView_xingtian_mingpan_graphic).getHeight() > 0);
    }

    // the destiny page's ten-god reading follows the chart: the year stem of one born 1985-03-10 08时 (乙, day master 戊)
    // is his 正官, of one born 1992-11-25 21时 (壬, day master 乙) her 正印, and each reads the text of that ten god
    @Test
    public void destiny() throws Exception {
        Activity home = home();
        int[][] births = {{1985, Calendar.MARCH, 10, 8, 1}, {1992, Calendar.NOVEMBER, 25, 21, 0}};
        String[] texts = new String[2];
        for (int i = 0; i < 2; i++) {
            Calendar c = Calendar.getInstance();
            c.set(births[i][0], births[i][1], births[i][2], births[i][3], 0, 0);
            PersonMap p = PersonMap.newInstance("张" + i, births[i][4], c.getTimeInMillis(), 0, "simple");
            UserDataManager.addPerson(app, p);
            PrefsHelper.setDefaultPersonId(app, p.getID());
            Activity destiny = page(home, R.id.bazi_mingyun_layout_main);
            texts[i] = Screens.texts(destiny);
            destiny.onBackPressed();
        }
        assertTrue(texts[0], texts[0].contains("|十神解说：年干见正官") && !texts[0].contains("年干见正印"));
        assertTrue(texts[1], texts[1].contains("|十神解说：年干见正印") && !texts[1].contains("年干见正官"));
    }

    // the personality analysis
    @Test
    public void personality() throws Exception {
        assertShows(page(home(), R.id.xingge_tezheng_layout_main), "性格分析：", "你生于庚辰年");
    }

    // love and marriage readings; the first tab (the advice page the pager opens on) is titled as its page
    @Test
    public void loveAndMarriage() throws Exception {
        Activity love = page(home(), R.id.hunlian_jianyi_layout_main);
        assertShows(love, "婚恋建议|感情婚姻|恋爱时机|结婚时机|爱情分析|", "爱情分析：", "五行婚配",
                "你命带以下桃花：倒插桃花2朵");
        // a 辰 year has no 下等 match: the row says so
        assertEquals("空", ((TextView) love.findViewById(R.id.xiadeng_textView_hunlian_jianyi)).getText().toString());
    }

    // career readings
    @Test
    public void career() throws Exception {
        assertShows(page(home(), R.id.shiye_fenxi_layout_main), "事业方向：", "事业成就：");
    }

    // health reading
    @Test
    public void health() throws Exception {
        assertShows(page(home(), R.id.jiankang_yangsheng_layout_main), "健康养生：", "易患疾病：肾与膀胱之疾", "易发症状：腰膝酸软、怕冷");
    }

    // wealth readings and the week curve below them
    @Test
    public void wealth() throws Exception {
        Activity wealth = page(home(), R.id.caiyun_fenxi_layout_main);
        assertShows(wealth, "先天财运：", "理财投资：");
        assertTrue("week curve not laid out", wealth.findViewById(R.id.plotting_simpleAnimView_caiyun_one_week).getHeight() > 0);
    }

    // today's date and lunar date (the day is today's: its lunar date is checked by form) and the day's readings
    @Test
    public void dailyFortune() throws Exception {
        Activity day = page(home(), R.id.meiri_yuncheng_layout_main);
        assertShows(day, "星期", "运势方位：", "今日短评：");
        String all = Screens.texts(day);
        assertTrue(all, all.matches("(?s).*\\|[甲乙丙丁戊己庚辛壬癸][子丑寅卯辰巳午未申酉戌亥]年[^|]{1,3}月[初十廿三][^|]*\\|.*"));
        // the day's ganzhi and the animal it clashes with
        String gz = "[甲乙丙丁戊己庚辛壬癸][子丑寅卯辰巳午未申酉戌亥]";
        assertTrue(all, all.matches("(?s).*\\|" + gz + "年 " + gz + "月 " + gz + "日 ?\\|[子丑寅卯辰巳午未申酉戌亥][鼠牛虎兔龙蛇马羊猴鸡狗猪]\\|.*"));
    }

    // the monthly reading; another month picked in the month dialog is shown with its reading
    @Test
    public void monthlyFortune() throws Exception {
        Activity month = page(home(), R.id.benyue_yuncheng_layout_main);
        assertShows(month, "农历", "流月财运：");
        TextView shown = (TextView) month.findViewById(R.id.liuyue_nongli_yuefen);
        String before = shown.getText().toString();
        month.findViewById(R.id.liuyue_change_month_btn).performClick();
        android.widget.GridView months = (android.widget.GridView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.liuyue_dia_grid_view);
        // each month's cell is built from its own row layout: the month's name over its dates
        assertTrue(Screens.texts(months.getAdapter().getView(0, null, months)).contains("月"));
        // another month than today's: the page keeps the lunar day, so on a 30th a 29-day month shows as the next one
        int pick = before.equals("农历六月") || before.equals("农历七月") ? 0 : 5;
        months.performItemClick(null, pick, months.getItemIdAtPosition(pick));
        Screens.settle();
        assertTrue(before + " still shown", shown.getText().toString().startsWith("农历") && !shown.getText().toString().equals(before));
        assertShows(month, "流月财运：");
        // the twelfth month shows its dates too: the month after it is the next year's first
        month.findViewById(R.id.liuyue_change_month_btn).performClick();
        months = (android.widget.GridView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.liuyue_dia_grid_view);
        months.performItemClick(null, 11, months.getItemIdAtPosition(11));
        Screens.settle();
        String range = ((TextView) month.findViewById(R.id.liuyue_nongli_duiying_yangli)).getText().toString();
        assertTrue(range, range.matches("\\(\\d+月\\d+日~\\d+月\\d+日\\)"));
    }

    // the 2017 yearly reading, open for the example person; a person who bought 2016 (a chart+year order) also gets the 2016 tab
    @Test
    public void yearlyFortune() throws Exception {
        Activity home = home();
        String year = Screens.texts(page(home, R.id.meinian_yunshi_layout_main));
        assertTrue(year, year.contains("流年运势") && year.contains("流年整体："));
        // the reading's text follows the rating shown (吉 once read as 大吉, the first rating word that contains it)
        String rating = year.replaceAll("(?s).*综合评级：([^|]*)\\|.*", "$1");
        assertTrue(year, year.contains("运势" + rating + "，"));
        PersonMap p = PersonMap.newInstance("李四", 1, 444567890000L, 0, "simple");
        UserDataManager.addPerson(app, p);
        PrefsHelper.setDefaultPersonId(app, p.getID());
        oms.mmc.fortunetelling.baselibrary.order.OrderStore.insertOrder(app, new oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData(
                "bazi-year-1", "", "", "", "baziyunshi_liunian_single", "{\"type\":\"new_bazi\",\"buyliunian_time\":\"[2016]\"}", 0, "bazipaipan",
                oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData.STATUS_PAY,
                oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper.fingerprintAt(p.getDateTime(), p.getGender()), 0, 0));
        assertShows(page(home, R.id.meinian_yunshi_layout_main), "|2017运势|2016运势|");
    }

    @Test
    public void tenYearLuck() throws Exception {
        // 庚辰年 man born 1940-12-25: 8 decades from 1944, first pillar 己丑; the row of the 8 pillars and their years
        assertShows(page(home(), R.id.dayun_liunian_layout_main), "十年大运", "己丑|庚寅|辛卯|壬辰|癸巳|甲午|乙未|丙申|",
                "1944|1954|1964|1974|1984|1994|2004|2014|", "己丑运（1944年~1953年），综合评价：");
    }

    // a locked reading's pay button asks the pay screen; cancelled, the reading stays locked; paid (the order
    // stored as the pay screen stores it), the reading opens
    @Test
    public void careerOpensOnlyOncePaid() throws Exception {
        Activity home = home();   // the first start makes the example the current person: then one's own is chosen
        Calendar c = Calendar.getInstance();
        c.set(1984, Calendar.FEBRUARY, 2, 12, 0, 0);
        PersonMap p = PersonMap.newInstance("李四", 1, c.getTimeInMillis(), 0, "simple");
        UserDataManager.addPerson(app, p);
        PrefsHelper.setDefaultPersonId(app, p.getID());
        Activity career = page(home, R.id.shiye_fenxi_layout_main);
        assertEquals(ShiyeFenxiActivity.class, career.getClass());
        View lock = career.findViewById(R.id.fufei_lock_btn);
        assertEquals(View.VISIBLE, career.findViewById(R.id.fufei_layout).getVisibility());
        lock.performClick();
        Screens.settle();
        // the pay dialog lists the chart+year bundle first, then this reading: tick it and confirm
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView items = (android.widget.ListView) dialog.findViewById(R.id.mmwidget_multi_pay_list);
        // only the bundle shows a discount price, also when its row view is reused for another row
        View reused = items.getAdapter().getView(1, items.getAdapter().getView(0, null, items), items);
        assertEquals(View.GONE, reused.findViewById(R.id.mmwidget_multi_pay_discount_money_text).getVisibility());
        items.performItemClick(null, 1, items.getItemIdAtPosition(1));
        dialog.findViewById(R.id.mmwidget_multi_pay_button).performClick();
        ShadowActivity.IntentForResult pay = shadowOf(career).getNextStartedActivityForResult();
        assertNotNull("no pay request", pay);
        assertEquals(1021, pay.requestCode);
        Activity payPage = Robolectric.buildActivity(LingJiPayActivity.class, pay.intent).setup().get();
        payPage.onBackPressed();
        shadowOf(career).receiveResult(pay.intent, shadowOf(payPage).getResultCode(), shadowOf(payPage).getResultIntent());
        Screens.settle();
        assertEquals(View.VISIBLE, career.findViewById(R.id.fufei_layout).getVisibility());
        assertTrue(!Screens.texts(career).contains("事业成就："));
        oms.mmc.fortunetelling.baselibrary.order.OrderStore.insertOrder(app, new oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData(
                "bazi-career-1", "", "", "", "bzpp_shiyefenxi", "{}", 0, "bazipaipan",
                oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData.STATUS_PAY,
                oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper.fingerprintAt(p.getDateTime(), p.getGender()), 0, 0));
        shadowOf(career).receiveResult(pay.intent, Activity.RESULT_OK, new Intent(pay.intent));
        Screens.settle();
        assertEquals(View.GONE, career.findViewById(R.id.fufei_layout).getVisibility());
        assertShows(career, "事业成就：", "你的生肖：猪");   // 1984-02-02 is before 立春: a 癸亥 year
        // a month's reading stays locked for her: its pay dialog names her
        Activity month = page(home, R.id.benyue_yuncheng_layout_main);
        month.findViewById(R.id.fufei_lock_btn).performClick();
        Screens.settle();
        assertTrue(Screens.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("李四"));
    }

    /** Settings (no screen of the module opens it; started as the host would start a declared page). */
    @Test
    public void settingsOpenSchoolMastersAndTheConsultingPage() throws Exception {
        Activity settings = Screens.open(new Intent(app, oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.SettingActivity.class));
        assertShows(settings, "当前版本：" + oms.mmc.util.PackageUtils.getVersionName(app));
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
        // the shop page likewise keeps its built-in link; sharing the app offers its message to a share chooser
        settings.findViewById(R.id.kaiyun_shangcheng_button_setting).performClick();
        assertEquals(app.getString(R.string.eightcharacters_menu_liji_shangcheng), shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.ruanjian_fenxiang_button_setting).performClick();
        Intent send = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.eightcharacters_share_message_2), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    // the masters page's button opens the consultation web page (opened as the settings page opens it)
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
