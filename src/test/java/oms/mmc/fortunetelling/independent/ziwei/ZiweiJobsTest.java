package oms.mmc.fortunetelling.independent.ziwei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.independent.ziwei.fragment.LiuNianFragment;
import oms.mmc.fortunetelling.independent.ziwei.fragment.LiuYueFragment;
import oms.mmc.fortunetelling.independent.ziwei.fragment.MenuFragment;
import oms.mmc.fortunetelling.independent.ziwei.fragment.MingPanFragment;
import oms.mmc.fortunetelling.independent.ziwei.fragment.PersonListMainFragment;
import oms.mmc.fortunetelling.independent.ziwei.fragment.XueTangFragment;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.lingji.plug.R;

/** The module's jobs under the manifest's Application, each started the way the host starts the module: from its entry activity. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN")
public class ZiweiJobsTest {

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

    /** Taps the home screen's button and opens the screen it starts. */
    private Activity tap(Activity home, int id) throws Exception {
        home.findViewById(id).performClick();
        return Screens.next(home);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(Activity a, Class<T> c) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + c.getSimpleName() + " on " + a.getClass().getSimpleName());
    }

    private static void draw(Activity a) {
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        root.draw(new Canvas(b));
    }

    /** The texts a chart view draws on its canvas, joined by '|'. */
    private static String drawnTexts(View chart) {
        StringBuilder sb = new StringBuilder();
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                sb.append(text).append('|');
                super.drawText(text, x, y, paint);
            }
        });
        return sb.toString();
    }

    // add a person and pick them for the home screen
    @Test
    public void addAPersonAndMoveToTheirHome() throws Exception {
        PrefsHelper.putPreference(app, PersonListMainFragment.switchPersonKey, true);
        Activity main = Screens.open(new Intent(app, MainActivity.class));
        PersonListMainFragment list = fragment(main, PersonListMainFragment.class);
        assertTrue(Screens.texts(main), Screens.texts(main).contains("例子"));
        // saving without a name is refused
        main.findViewById(R.id.save_btn).performClick();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        ((EditText) main.findViewById(R.id.add_person_name_edit)).setText("张三");
        list.onDateTimeSet(null, 0, 1990, 5, 20, 8, "1990-05-20 8时", false);
        main.findViewById(R.id.save_btn).performClick();
        Activity home = Screens.next(main);
        assertEquals(ChoiceActivity.class, home.getClass());
        assertTrue(Screens.texts(home), Screens.texts(home).contains("张三"));
    }

    // home dashboard with today's summary
    @Test
    public void homeShowsTheExamplePersonsDay() throws Exception {
        String texts = Screens.texts(home());
        assertTrue(texts, texts.contains("例子") && texts.contains("今日命宫") && texts.contains("%"));
    }

    // the natal 12-palace chart is drawn
    @Test
    public void natalChartIsDrawn() throws Exception {
        Activity chart = tap(home(), R.id.ziwei_main_mingpan_kan);
        assertEquals(FragmentDisplayActivity.class, chart.getClass());
        assertNotNull(fragment(chart, MingPanFragment.class));
        draw(chart);
        assertTrue(chart.findViewById(R.id.mingpan_view).getWidth() > 0);
        String drawn = drawnTexts(chart.findViewById(R.id.mingpan_view));
        assertTrue(drawn, drawn.contains("|例子|") && drawn.contains("|夫妻|"));   // the person's palaces and centre info are drawn
    }

    // one palace's analysis from the menu grid
    @Test
    public void palaceAnalysisFromTheMenu() throws Exception {
        Activity menu = tap(home(), R.id.ziwei_main_mingpan_fenxi);
        fragment(menu, MenuFragment.class);
        AdapterView<?> grid = (AdapterView<?>) menu.findViewById(R.id.ziwei_plug_gridview);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Activity analysis = Screens.next(menu);
        assertEquals(MingPanAnalysisDetailActivity.class, analysis.getClass());
        // the opened palace's own reading (not a neighbouring page's) has loaded
        server.ServerTestSupport.await(() -> Screens.texts(analysis).contains("坐命】"));
        String texts = Screens.texts(analysis);
        assertTrue(texts, texts.contains("命宫在") && texts.contains("主星："));
    }

    // yearly chart year by year; the yearly fortune by aspect
    @Test
    public void yearlyChartAndReading() throws Exception {
        Activity year = tap(home(), R.id.ziwei_main_mingpan_liunian);
        fragment(year, LiuNianFragment.class);
        View reading = year.findViewById(R.id.yuncheng_year_btn);
        year.findViewById(R.id.next_year_btn).performClick();
        assertEquals(View.GONE, reading.getVisibility());   // 2018 has no reading
        year.findViewById(R.id.pre_year_btn).performClick();
        assertEquals(View.VISIBLE, reading.getVisibility());
        draw(year);
        reading.performClick();
        Activity detail = Screens.next(year);               // the example person sees every year
        assertEquals(LiuNianDetailActivityYear.class, detail.getClass());
        String texts = Screens.texts(detail);
        assertTrue(texts, texts.contains("2017") && texts.contains("入流年命宫") && texts.contains("博士："));   // the life-palace tab's reading
        ((android.support.v4.view.ViewPager) detail.findViewById(R.id.viewpager_layout)).setCurrentItem(5);
        Screens.settle();
        texts = Screens.texts(detail);
        assertTrue(texts, texts.contains("入流年田宅") && texts.contains("入流年子女"));   // the 田宅 tab also lists 父母 and 子女
        assertTrue(texts, texts.contains("四化：天同权"));   // 2017 (丁) gives 天同 权, and 天同 sits in the 田宅 tab's palace
    }

    // a yearly detail page lists the year's transformations on its palace's stars: in 2013 (癸)
    // 破军 takes 禄, and 破军 sits in the palace of the 夫妻 page
    @Test
    public void yearlyDetailPageListsTheYearsTransformations() throws Exception {
        ownHome();
        String id = null;
        for (oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo p
                : oms.mmc.fortunetelling.independent.ziwei.provider.PersonStore.loadPersons(app)) {
            if ("李四".equals(p.name)) id = p.id;
        }
        Activity detail = Screens.open(new Intent(app, LiuNianDetailActivity.class)
                .putExtras(LiuNianDetailActivity.buildArguments(id, 2013)));
        ((android.support.v4.view.ViewPager) detail.findViewById(R.id.viewpager_layout)).setCurrentItem(1);
        Screens.settle();
        String texts = Screens.texts(detail);
        assertTrue(texts, texts.contains("流年夫妻") && texts.contains("四化：破军禄"));
        assertFalse(texts, texts.contains("擎羊羊"));
    }

    /** A person of one's own, added through the person list, so nothing is bought yet. */
    private Activity ownHome() throws Exception {
        PrefsHelper.putPreference(app, PersonListMainFragment.switchPersonKey, true);
        Activity main = Screens.open(new Intent(app, MainActivity.class));
        ((EditText) main.findViewById(R.id.add_person_name_edit)).setText("李四");
        fragment(main, PersonListMainFragment.class).onDateTimeSet(null, 0, 1984, 2, 2, 12, "1984-02-02 午时", false);
        main.findViewById(R.id.save_btn).performClick();
        return Screens.next(main);
    }

    /** Where the person list holds the person of that name, or -1. */
    private static int positionOf(android.widget.ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo) list.getAdapter().getItem(i)).name)) return i;
        }
        return -1;
    }

    // a long press deletes a person once confirmed; the example person cannot be deleted
    @Test
    public void longPressDeletesAPersonButNotTheExample() throws Exception {
        ownHome();
        PrefsHelper.putPreference(app, PersonListMainFragment.switchPersonKey, true);
        Activity main = Screens.open(new Intent(app, MainActivity.class));
        android.widget.ListView list = (android.widget.ListView) main.findViewById(R.id.person_list_view);
        int example = positionOf(list, "例子");
        list.getOnItemLongClickListener().onItemLongClick(list, null, example, example);
        assertEquals("例子不能删除", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        int own = positionOf(list, "李四");
        list.getOnItemLongClickListener().onItemLongClick(list, null, own, own);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals(-1, positionOf(list, "李四"));
        assertTrue(positionOf(list, "例子") >= 0);
    }

    /** Confirms the open pay dialog and leaves the pay screen unpaid (back); returns the pay request. */
    private Intent payAndCancel(Activity from) throws Exception {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no pay dialog", dialog);
        dialog.findViewById(R.id.mmwidget_multi_pay_button).performClick();
        Screens.settle();
        org.robolectric.shadows.ShadowActivity.IntentForResult pay = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no pay request", pay);
        Activity payPage = org.robolectric.Robolectric.buildActivity(
                oms.mmc.fortunetelling.baselibrary.LingJiPayActivity.class, pay.intent).setup().get();
        payPage.onBackPressed();
        shadowOf(from).receiveResult(pay.intent, shadowOf(payPage).getResultCode(), shadowOf(payPage).getResultIntent());
        Screens.settle();
        return pay.intent;
    }

    // pay for the yearly fortune
    @Test
    public void yearlyReadingIsPaidForAndStaysLockedUnpaid() throws Exception {
        Activity year = tap(ownHome(), R.id.ziwei_main_mingpan_liunian);
        year.findViewById(R.id.yuncheng_year_btn).performClick();
        Screens.settle();
        Intent pay = payAndCancel(year);
        // the first item is the chart + 2017 bundle, charged at the price the dialog shows
        assertEquals("mingpanall_and_liunianyuncheng_2017", pay.getStringExtra("service_id"));
        assertTrue(pay.getFloatExtra("price", 0) > 0);
        // unpaid, the reading stays locked: the button offers the pay dialog again
        shadowOf(year).clearNextStartedActivities();
        year.findViewById(R.id.yuncheng_year_btn).performClick();
        Screens.settle();
        assertEquals(null, shadowOf(year).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // pay to unlock palace readings
    @Test
    public void palaceReadingsArePaidForAndStayLockedUnpaid() throws Exception {
        Activity menu = tap(ownHome(), R.id.ziwei_main_mingpan_fenxi);
        AdapterView<?> grid = (AdapterView<?>) menu.findViewById(R.id.ziwei_plug_gridview);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Activity analysis = Screens.next(menu);
        View lock = analysis.findViewById(R.id.ziwei_plug_analysis_pay);
        assertNotNull("a locked reading offers to pay", lock);
        lock.performClick();
        Intent pay = payAndCancel(analysis);
        assertTrue(pay.getStringExtra("service_id"), pay.getStringExtra("service_id").length() > 0);
        assertNotNull(analysis.findViewById(R.id.ziwei_plug_analysis_pay));
    }

    // master's advice across palaces
    @Test
    public void mastersAdviceForTheExamplePerson() throws Exception {
        Activity menu = tap(home(), R.id.ziwei_main_mingpan_fenxi);
        menu.findViewById(R.id.ziwei_plug_menu_dashi_btn).performClick();
        Activity analysis = Screens.next(menu);
        Screens.settle();
        server.ServerTestSupport.await(() -> Screens.texts(analysis).contains("大师提点"));   // its background load has reported
        String texts = Screens.texts(analysis).replace('\n', ' ');
        System.out.println("dashi: " + texts);
        assertTrue(texts, texts.contains("%") && texts.contains("大师提点") && texts.contains("开运法"));   // advice per palace, then the lucky method
    }

    // monthly chart month by month; the monthly fortune
    @Test
    public void monthlyChartAndReading() throws Exception {
        Activity month = tap(home(), R.id.ziwei_main_mingpan_liuyue);
        fragment(month, LiuYueFragment.class);
        View chart = month.findViewById(R.id.liuyue_view);
        String thisMonth = drawnTexts(chart);
        month.findViewById(R.id.next_month_btn).performClick();
        String nextMonth = drawnTexts(chart);
        month.findViewById(R.id.pre_month_btn).performClick();
        assertTrue(thisMonth, thisMonth.contains("|月命|") && !thisMonth.equals(nextMonth));   // the month's chart is drawn and moves with the month
        draw(month);
        month.findViewById(R.id.yuncheng_month_btn).performClick();
        Activity reading = Screens.next(month);
        assertEquals(LiuYueYunChengActivity.class, reading.getClass());
        server.ServerTestSupport.await(() -> Screens.texts(reading).contains("%"));   // its background load has reported
        String texts = Screens.texts(reading).replace('\n', ' ');
        System.out.println("monthly: " + texts);
        assertTrue(texts, texts.contains("流月命宫") && texts.contains("%"));
        android.widget.TextView overall = (android.widget.TextView) reading.findViewById(R.id.liuyue_content_yunshi);   // 总体's reading
        assertTrue(texts, overall.isShown() && overall.length() > 0);
    }

    // a bought month is listed from the monthly chart; picking it moves the chart to that month
    @Test
    public void boughtMonthsAreListedAndOpen() throws Exception {
        Activity home = home();
        oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo example = null;
        for (oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo p
                : oms.mmc.fortunetelling.independent.ziwei.provider.PersonStore.loadPersons(app)) {
            if (p.example) example = p;
        }
        Calendar start = Calendar.getInstance();
        start.set(2017, Calendar.APRIL, 1, 12, 0, 0);   // lunar 2017, third month
        Calendar end = Calendar.getInstance();
        end.set(2017, Calendar.APRIL, 30, 12, 0, 0);    // lunar 2017, fourth month
        String content = new org.json.JSONObject().put("liuyue_pay_time1", start.getTimeInMillis())
                .put("liuyue_pay_time2", end.getTimeInMillis()).put("liuyue_pay_effective_month", "2017年三月").toString();
        oms.mmc.fortunetelling.baselibrary.order.OrderStore.insertOrder(app, new oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData(
                "ziwei-month-1", "", "", "", "ziwei_liuyue", content, 0, "ziwei",
                oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData.STATUS_PAY,
                oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper.fingerprintAt(example.calendar.getTimeInMillis(), example.gender), 0, 0));

        Activity month = tap(home, R.id.ziwei_main_mingpan_liuyue);
        android.widget.Button records = (android.widget.Button) month.findViewById(R.id.pre_month_btn);
        assertEquals("已购月份", records.getText().toString());
        records.performClick();
        Screens.settle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        String listed = Screens.texts(dialog.getWindow().getDecorView());
        assertTrue(listed, listed.contains("2017年三月"));
        android.widget.ListView list = (android.widget.ListView) dialog.findViewById(R.id.liuyue_paid_record_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("2017年3月运势", ((android.widget.Button) month.findViewById(R.id.yuncheng_month_btn)).getText().toString());
        assertEquals("回到本月", ((android.widget.Button) month.findViewById(R.id.next_month_btn)).getText().toString());
    }

    // only the first monthly section is free
    @Test
    public void monthlyReadingIsPaidForAndStaysLockedUnpaid() throws Exception {
        Activity month = tap(ownHome(), R.id.ziwei_main_mingpan_liuyue);
        month.findViewById(R.id.yuncheng_month_btn).performClick();
        Activity reading = Screens.next(month);
        assertEquals(View.VISIBLE, reading.findViewById(R.id.pay_layout).getVisibility());
        server.ServerTestSupport.await(() -> Screens.texts(reading).contains("流月命宫"));   // the free first section has loaded
        assertFalse(Screens.texts(reading), Screens.texts(reading).contains("流月夫妻"));    // the other three stay hidden
        reading.findViewById(R.id.pay_btn_layout).performClick();
        Screens.settle();
        android.app.Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.liuyue_pay_btn).performClick();
        Screens.settle();
        org.robolectric.shadows.ShadowActivity.IntentForResult pay = shadowOf(reading).getNextStartedActivityForResult();
        assertNotNull("no pay request", pay);
        System.out.println("monthly pay: " + pay.intent.getExtras());
        Activity payPage = org.robolectric.Robolectric.buildActivity(
                oms.mmc.fortunetelling.baselibrary.LingJiPayActivity.class, pay.intent).setup().get();
        payPage.onBackPressed();
        shadowOf(reading).receiveResult(pay.intent, shadowOf(payPage).getResultCode(), shadowOf(payPage).getResultIntent());
        Screens.settle();
        assertEquals(View.VISIBLE, reading.findViewById(R.id.pay_layout).getVisibility());
    }

    // daily fortune for a date
    @Test
    public void dailyFortune() throws Exception {
        Activity day = tap(home(), R.id.ziwei_main_user_liuri);
        assertEquals(DailyYunChengActivity.class, day.getClass());
        server.ServerTestSupport.await(() -> Screens.texts(day).matches("(?s).*\\|[差弱平好佳]\\|.*"));   // its background load has reported
        String texts = Screens.texts(day);
        assertTrue(texts, texts.contains("今日命宫")
                && texts.matches("(?s).*幸运颜色\\|[^|]+\\|幸运数字\\|[^|]+\\|幸运食物\\|[^|]+\\|宜\\|[^|]+\\|忌\\|[^|]+\\|.*"));   // each lucky item and 宜/忌 has its value
        assertTrue(texts, texts.matches("(?s).*\\|[差弱平好佳]\\|.*"));   // the score bars are filled
    }

    // Zi Wei basics (紫微学堂)
    @Test
    public void basicsSchool() throws Exception {
        Activity school = tap(home(), R.id.ziwei_main_mingpan_xuetang);
        fragment(school, XueTangFragment.class);
        ExpandableListView list = (ExpandableListView) school.findViewById(R.id.xuetang_expandablelist_view);
        assertEquals(6, list.getExpandableListAdapter().getGroupCount());
        list.expandGroup(1);
        Screens.settle();
        String before = Screens.texts(school);
        list.performItemClick(list.getChildAt(2), 2, 0);   // 紫微, the first main star
        Screens.settle();
        String after = Screens.texts(school).replace('\n', ' ');
        System.out.println("school: " + after);
        assertTrue(after, after.length() > before.length());
    }

    /** A push or web link opens the entry with go_choice_ui / ziwei_pushtype: the home screen routes once. */
    @Test
    public void pushExtrasOpenTheirScreenOnce() throws Exception {
        Intent push = new Intent(app, MainActivity.class).putExtra("go_choice_ui", 3).putExtra("ziwei_pushtype", 3);
        Activity home = Screens.next(Screens.open(push));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(MingPanAnalysisDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(6, detail.getIntExtra("position", -1));   // push type 3 is the sixth palace item
        // the route is consumed: the next home screen opens nothing by itself
        Activity again = Screens.next(Screens.open(new Intent(app, MainActivity.class)));
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }
}
