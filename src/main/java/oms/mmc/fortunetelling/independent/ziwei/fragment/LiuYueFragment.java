/*
 * Shows a person's natal chart overlaid with yearly, monthly and daily layers for one lunar month,
 * with buttons to step between months and to open that month's fortune page. onCreate loads the
 * person with pay info and picks the starting date. onViewCreated builds the painter, wires the
 * three buttons and calls refresh. Each month change updates currentDate and reruns refresh.
 * refresh re-derives both side buttons' text, visibility and click handler from the date, the
 * paid-record list and the paid/back fields, then rebuilds the chart layers for the shown lunar
 * year and month.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.independent.ziwei.BaseZiWeiMMCFragment;
import oms.mmc.fortunetelling.independent.ziwei.LiuYueYunChengActivity;
import oms.mmc.fortunetelling.independent.ziwei.chart.MonthRangeHelper;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuRiComponent;
import oms.mmc.fortunetelling.independent.ziwei.liuyue.PayRecord;
import oms.mmc.fortunetelling.independent.ziwei.liuyue.PaidRecordQuery;
import oms.mmc.fortunetelling.independent.ziwei.provider.LiunianPayManager;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.view.MingPanView;
import oms.mmc.fortunetelling.independent.ziwei.view2.GongSelectListener;
import oms.mmc.fortunetelling.independent.ziwei.view2.MingPanDetailPainter;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

public class LiuYueFragment extends BaseZiWeiMMCFragment implements OnClickListener {
    private PersonInfo person;
    MingPanView mingPanView;
    private MingPan mingPan;
    private View containerLayout;
    View buttonLayout;
    private Button preMonthButton;
    private Button nextMonthButton;
    private Button yunchengMonthButton;
    private MingPanDetailPainter mingPanAdapter;
    Calendar currentDate;
    /**
     * Upper lunar year for forward stepping: refresh hides the next-month button when the shown
     * lunar year is at or beyond this value.
     */
    private int maxYear = 2048;

    /**
     * When true, refresh picks the previous-month button's role from paidLunarMonth and
     * paidUntilMillis. When false, and paid records exist for a past or current month, that button
     * always opens the paid-record list.
     */
    boolean paidMode = false;
    /**
     * A value of -1 in these four fields means unset. refresh compares the two month fields with
     * lunar months and the two millis fields with epoch times.
     */
    int paidLunarMonth = -1;
    int backLunarMonth = -1;
    long paidUntilMillis = -1;
    long backUntilMillis = -1;
    /**
     * Gong selection callback, handed to the painter in onViewCreated.
     */
    private GongSelectListener panListener = new LiuYueVisibilityListener(this);

    // 切换顶栏的显示状态
    static void toggleTopBar(LiuYueFragment fragment) {
        // Flips the top bar: visible becomes hidden and any other state becomes visible. It is
        // static so helper listener classes can call it with the fragment.
        fragment.setTopBarVisible(fragment.pageLayout.topBar.getVisibility() != View.VISIBLE);
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ziwei_plug_liuyue_layout, null);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        hideAd();
        setFloatTop(true);
        setTopBarVisible(false);
        super.onCreate(savedInstanceState);
        // Assigns the flags field outright, so any other flag already in the window attributes is
        // replaced by fullscreen plus layout-in-screen.
        getActivity().getWindow().getAttributes().flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        Bundle bundle = getArguments();
        // The arguments must be present and hold the person id under this key. The loaded person
        // feeds the paid records, the chart data and the fortune page.
        String personId = bundle.getString("person_id_key");
        person = LiunianPayManager.loadPayInfo(getActivity(), personId);
        // 记录流年流月分析的行为
        MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.highincomeZiweiAnalyse, AnalyticsEventKeys.labelLiuYue);
        // A zero shift with no base date gives the initial month. The buttons later shift this
        // value one lunar month at a time.
        currentDate = MonthRangeHelper.shiftLunarMonth(0, null);
    }

    @Override
    public final String getPageName() {
        return "ziwei_liuyue";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        buttonLayout = view.findViewById(R.id.liuyue_button_layout);
        containerLayout = view.findViewById(R.id.liuyue_container_layout);
        mingPanView = (MingPanView) view.findViewById(R.id.liuyue_view);
        // 设置排盘数据
        mingPanAdapter = new MingPanDetailPainter(getActivity(), mingPanView, mingPan, person);
        mingPanAdapter.listener = panListener;
        Resources res = getResources();
        mingPanAdapter.setCenterImage(res.getDrawable(R.drawable.ziwei_plug_mingpan_center_bg));
        mingPanAdapter.bottomImage = res.getDrawable(R.drawable.ziwei_plug_lingji_share_logo);
        mingPanAdapter.defaultCenterImage = res.getDrawable(R.drawable.ziwei_plug_watermark_logo);
        mingPanAdapter.setColorSecondary(res.getColor(R.color.ziwei_plug_gong_name_bg_color));
        mingPanAdapter.setColorHighlight(res.getColor(R.color.ziwei_plug_gong_line_color));
        mingPanAdapter.setColorShadow(res.getColor(R.color.ziwei_plug_san_fang_si_zheng_line_color));
        mingPanAdapter.setColorTranslucent(res.getColor(R.color.ziwei_plug_gong_bgfocus_color));
        mingPanAdapter.setColorLabel(getResources().getColor(R.color.ziwei_plug_gong_name_bg_color));
        mingPanView.setMingAdapter(mingPanAdapter);
        mingPanView.getViewTreeObserver().addOnPreDrawListener(new LiuYuePreDrawListener(this, view));

        preMonthButton = (Button) view.findViewById(R.id.pre_month_btn);
        preMonthButton.setOnClickListener(this);
        nextMonthButton = (Button) view.findViewById(R.id.next_month_btn);
        nextMonthButton.setOnClickListener(this);
        yunchengMonthButton = (Button) view.findViewById(R.id.yuncheng_month_btn);
        yunchengMonthButton.setOnClickListener(this);

        // This must run after all three buttons are found, because refresh sets their text,
        // visibility and listeners.
        refresh();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Previous and next only move currentDate by one lunar month and redraw. If refresh has
        // given the previous button another listener, its clicks no longer reach this branch.
        if (id == R.id.pre_month_btn) {
            currentDate = MonthRangeHelper.shiftLunarMonth(-1, currentDate);
            refresh();
        } else if (id == R.id.next_month_btn) {
            currentDate = MonthRangeHelper.shiftLunarMonth(1, currentDate);
            refresh();
        } else if (id == R.id.yuncheng_month_btn) {
            Intent intent = new Intent(getActivity(), LiuYueYunChengActivity.class);
            // The fortune page gets the person id and the date currently shown.
            Bundle arguments = LiuYueYunChengActivity.buildLiuYueArguments(person.id, currentDate);
            intent.putExtras(arguments);
            startActivity(intent);
        }
    }

    /**
     * Reruns on every month change. It sets the previous-month button, then the next-month button,
     * then the chart and the fortune button label, all derived from currentDate.
     */
    final void refresh() {
        Lunar lunar = CalendarUtil.solarToLunar(currentDate);
        // 当前时间 >= 这个时间
        if (currentDate.getTimeInMillis() <= Calendar.getInstance().getTimeInMillis()) {
            // 在过去或者当前月

            getActivity();
            List<PayRecord> list = PaidRecordQuery.getMonthPaidRecords(person);
            new StringBuilder("Marlow liuyueOrders:").append(list.size());
            // With no paid month record, the previous-month button is hidden, so there is no
            // stepping back from a past or current month.
            if (list.isEmpty()) {
                preMonthButton.setVisibility(View.INVISIBLE);
            } else {
                // 在流年流月购买模式
                if (paidMode) {
                    Lunar lunarInfo = CalendarUtil.solarToLunar(currentDate);
                    int lunarMonth = lunarInfo.getLunarMonth();
                    // Example: paidLunarMonth 5 with paidUntilMillis at or before currentDate
                    // while month 5 is shown makes the button the paid-record entry. Showing month
                    // 6 with the same values falls through to the last branch, a normal
                    // previous-month button.
                    if (paidLunarMonth == lunarMonth && paidUntilMillis <= currentDate.getTimeInMillis()) {
                        // 可以点击查看支付历史
                        preMonthButton.setVisibility(View.VISIBLE);
                        preMonthButton.setText(R.string.ziwei_plug_liuri_paid_record_month);
                        preMonthButton.setOnClickListener(new LiuYueMonthClickListener(this, list));
                    } else if (paidUntilMillis > currentDate.getTimeInMillis()) {
                        // 如果有过支付历史，就该出现查看历史按钮
                        if (list.isEmpty()) {
                            preMonthButton.setVisibility(View.INVISIBLE);
                        } else {
                            preMonthButton.setVisibility(View.VISIBLE);
                            preMonthButton.setText(R.string.ziwei_plug_liuri_paid_record_month);
                            preMonthButton.setOnClickListener(new LiuYueMonthClickListener(this, list));
                        }
                    } else {
                        preMonthButton.setText(R.string.ziwei_plug_liuri_prev_month);
                        preMonthButton.setVisibility(View.VISIBLE);
                        // Setting this fragment back as the listener undoes any paid-record
                        // listener set on an earlier refresh.
                        preMonthButton.setOnClickListener(this);
                    }
                } else {
                    // 不是模式1，那么将只提供支付历史记录之
                    preMonthButton.setVisibility(View.VISIBLE);
                    preMonthButton.setText(R.string.ziwei_plug_liuri_paid_record_month);
                    preMonthButton.setOnClickListener(new LiuYueMonthClickListener(this, list));
                }
            }
        } else {
            // 未来时间
            preMonthButton.setText(R.string.ziwei_plug_liuri_prev_month);
            preMonthButton.setVisibility(View.VISIBLE);
            // Same reset as above: future months always offer plain stepping back.
            preMonthButton.setOnClickListener(this);
        }

        // This converts currentDate again, so nextLunarYear and nextLunarMonth are the shown
        // month's lunar year and month, the same values as lunar.
        Lunar nextLunar = CalendarUtil.solarToLunar(currentDate);
        int nextLunarYear = nextLunar.getLunarYear();
        int nextLunarMonth = nextLunar.getLunarMonth();
        // Beyond maxYear the button is hidden and the painter component is cleared. At exactly
        // maxYear only the button is hidden, so forward stepping stops within that year.
        if (nextLunarYear > maxYear) {
            nextMonthButton.setVisibility(View.INVISIBLE);
            mingPanAdapter.setComponent(null);
        } else {
            if (nextLunarYear == maxYear) {
                nextMonthButton.setVisibility(View.INVISIBLE);
            } else {
                nextMonthButton.setVisibility(View.VISIBLE);
            }
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            // The month after the shown one, wrapping 12 to 1: shown month 12 gives 1, and month 7
            // gives 8.
            int monthOfYear = nextLunarMonth >= 12 ? 1 : nextLunarMonth + 1;
            // When that next month equals backLunarMonth and the current time has reached
            // backUntilMillis, the button becomes a back button with a reset listener.
            if (monthOfYear == backLunarMonth && currentTimeMillis >= backUntilMillis) {
                nextMonthButton.setText(R.string.ziwei_plug_back_button);
                nextMonthButton.setOnClickListener(new LiuYueResetClickListener(this));
            } else {
                nextMonthButton.setText(R.string.ziwei_plug_liuri_next_month);
                // Restores plain forward stepping, replacing a reset listener left by an earlier
                // refresh.
                nextMonthButton.setOnClickListener(this);
            }
        }

        // 排盘
        MingGongFactory ganzhiFactory = MingGongFactory.getInstance(getActivity());
        getActivity();
        PersonInfo personInfo = person;
        // The natal chart is rebuilt from the person's lunar birth date and gender on each refresh
        // and stored in mingPan.
        mingPan = ganzhiFactory.createMingPan(personInfo.lunarDate, personInfo.gender);
        // 流年
        MingPanLiuNianComponent liuNianPan = ganzhiFactory.createLiuNianPan(mingPan, lunar.getLunarYear());
        // With no yearly data the page is left through a back press. The daily layer and the
        // fortune button label are then not updated.
        if (liuNianPan == null) {
            // 找不到流年宫権资料？退出吧
            getActivity().onBackPressed();
            return;
        }
        // 流月、流日
        MingPanLiuRiComponent liuRiPan = ganzhiFactory.createLiuRiPan(ganzhiFactory.createLiuYuePan(liuNianPan, lunar), lunar);
        mingPanAdapter.setComponent(liuRiPan);

        // The label reads the lunar year, the character 年, then the resource string formatted with
        // the lunar month.
        yunchengMonthButton.setText(lunar.getLunarYear() + "年" + getString(R.string.ziwei_plug_liuyue_yuncheng, lunar.getLunarMonth()));
    }
}
