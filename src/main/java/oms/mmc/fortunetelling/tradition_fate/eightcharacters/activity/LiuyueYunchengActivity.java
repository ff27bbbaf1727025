/*
 * Shows a monthly fortune reading for the current user's chart, for one lunar month, and keeps it
 * locked unless that month is purchased or the person is an example. loadData turns the user's
 * birth data and the selected month into lookup keys, reads six texts from bundled XML files and
 * caches them in fields. updateViews then either fills the detail views or shows the unlock
 * layout, and it points contentView at the matching share view. The CommonPager's load and
 * createContentView drive the first pass. Picking a month in LiuyueDialog reruns loadData and
 * updateViews directly.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.callback.MonthChangeListener;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.BaziRelations;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CalendarTextHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.GanZhiIndex;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.ShiShenTable;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.constants.BaziConstants;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs.LiuyueDialog;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs.MonthSelectListener;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.ChartBuilder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseCart;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.HtmlText;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlResult;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager.LoadResult;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;
import oms.mmc.user.PersonMap;

public class LiuyueYunchengActivity extends BaziBaseActivity
        implements View.OnClickListener, MonthChangeListener, MonthSelectListener {

    /**
     * Created in onCreate; onActivityResult forwards every result to it and then dismisses its
     * progress dialog.
     */
    ChartBuilder fufeiManager;

    /**
     * 当前命主信息订单是否已付费
     */
    PurchaseCart personStatus;

    /**
     * Read again from CurrentUser on each updateViews call, and used to rebuild personStatus there
     * and in onClick.
     */
    PersonMap personMap;

    /**
     * 当前用户选择的日期(农历)
     */
    Lunar currentLunar;

    /**
     * Filled by loadData and shown by updateViews, but only when the selected month is unlocked.
     */
    private String yunchengJianshu;
    private String zhengtiContent;
    private String ganqingContent;
    private String caiyunContent;
    private String zhangbeiContent;
    private String zinvContent;

    private CommonPager pager;

    TextView nongliYuefenView;
    TextView nongliDuiyingYangliView;
    TextView jianshuView;
    TextView zongtiView;
    TextView ganqingView;
    TextView caiyunView;
    TextView zhangbeiView;
    TextView jianshuZinvView;
    ScrollView detailContentLayout;
    View fufeiLayout;
    Button fufeiLockButton;
    Button changeMonthButton;
    // 已解锁时分享使用的内容视图
    LinearLayout detailShareView;
    // 未解锁时分享使用的内容视图
    LinearLayout fufeiShareView;
    View fufeiTextView;

    /**
     * One listener instance serves both the lock button and the unlock text, so they start the
     * same unlock flow.
     */
    private View.OnClickListener fufeiClickListener = new LiuyueUnlockListener(this);

    @Override
    protected final void onTitleReady(TextView titleView) {
        titleView.setText(BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_benyue_yuncheng));
    }

    @Override
    public final void onPayCancel() {
        MobclickAgent.onEvent(this, AnalyticsEventKeys.liuyueEvent, AnalyticsEventKeys.payLabel);
    }

    @Override
    public final void onPayFinish() {
        MobclickAgent.onEvent(this, AnalyticsEventKeys.liuyueEvent, AnalyticsEventKeys.viewLabel);
    }

    @Override
    protected final View createContentView() {
        pager = new CommonPager(this) {

            @Override
            public final View createContentView() {
                View v = LiuyueYunchengActivity.this.getLayoutInflater().inflate(
                        R.layout.eightcharacters_bazi_liuyue_yuncheng, null, false);
                // Each view field below is bound here and nowhere else, so updateViews can only
                // run after this inflation.
                nongliYuefenView = (TextView) v.findViewById(R.id.liuyue_nongli_yuefen);
                nongliDuiyingYangliView = (TextView) v.findViewById(R.id.liuyue_nongli_duiying_yangli);
                jianshuView = (TextView) v.findViewById(R.id.liuyue_yuncheng_jianshu);
                zongtiView = (TextView) v.findViewById(R.id.liuyue_yuncheng_zongti);
                ganqingView = (TextView) v.findViewById(R.id.liuyue_yuncheng_ganqing);
                caiyunView = (TextView) v.findViewById(R.id.liuyue_yuncheng_caiyun);
                zhangbeiView = (TextView) v.findViewById(R.id.liuyue_yuncheng_zhangbei);
                jianshuZinvView = (TextView) v.findViewById(R.id.liuyue_yuncheng_jianshu_zinv);
                detailContentLayout = (ScrollView) v.findViewById(R.id.detail_content_layout);
                fufeiLayout = v.findViewById(R.id.fufei_layout);
                fufeiLockButton = (Button) v.findViewById(R.id.fufei_lock_btn);
                detailShareView = (LinearLayout) v.findViewById(R.id.detail_share_view);
                fufeiShareView = (LinearLayout) v.findViewById(R.id.fufei_share_view);
                fufeiTextView = v.findViewById(R.id.fufei_wenan);
                changeMonthButton = (Button) v.findViewById(R.id.liuyue_change_month_btn);

                // Runs after every view field above is bound, because updateViews writes to all of
                // them.
                updateViews();
                return v;
            }

            @Override
            public final LoadResult load() {
                return loadData();
            }

        };
        return pager;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.liuyue_change_month_btn) {
            LiuyueDialog dialog = new LiuyueDialog(this, this);
            // The dialog uses zero-based month indexes, so lunar month 1 to 12 maps to 0 to 11.
            dialog.setSelectedMonth(currentLunar.getLunarMonth() - 1);
            final int year = currentLunar.getLunarYear();
            // Rebuilt on each click so that the paid months shown in the dialog reflect the latest
            // purchase state.
            personStatus = ChartBuilder.buildPurchase(personMap);
            //更新可以选择的月
            for (int month = 1; month <= 12; month++) {
                // Each month 1 to 12 is paired with the current lunar year and day, converted with
                // solarToLunar and checked against the purchase. A paid month 3 is stored as index
                // 2.
                long time = CalendarUtil.toMillis(year, month, currentLunar.getLunarDay());
                Lunar lunar = CalendarUtil.solarToLunar(time);
                if (personStatus.matchesLunar(lunar)) {
                    int index = month - 1;
                    // payMonths is created only when the first paid month is found, so it stays
                    // null when nothing is paid.
                    if (dialog.payMonths == null) {
                        dialog.payMonths = new ArrayList<>();
                    }
                    dialog.payMonths.add(Integer.valueOf(index));
                    // The adapter may not exist before show, so the refresh is skipped in that
                    // case.
                    if (dialog.adapter != null) {
                        dialog.adapter.notifyDataSetChanged();
                    }
                }
            }
            dialog.show();
        }
    }

    /**
     * Fills the six cached text fields from XML data for the user and currentLunar, then wraps
     * monthResults for the pager.
     */
    LoadResult loadData() {
        Lunar person = CurrentUser.getLunar(this);
        int gender = CurrentUser.getGender(this);

        // 运程简述
        List<XmlResult> monthResults = XmlDataReader.loadResults(
                this, "paipan_data_2015_yunshi_liuyue.xml", String.valueOf(person.getAnimal()));
        // The month name is the column read from the first result row, looked up by zero-based
        // lunar month.
        String name = BaziConstants.getMonthName(currentLunar.getLunarMonth() - 1);
        // With no rows, yunchengJianshu keeps whatever value it held before and is not cleared.
        if (monthResults != null && monthResults.size() > 0) {
            yunchengJianshu = HtmlText.htmlToText(monthResults.get(0).getValue(name));
        }

        // 整体
        int yuefenScore = CalendarTextHelper.getCompatibilityScore(person, currentLunar);
        // The ten-god index comes from the day stem of the user's chart and the branch of the
        // selected month.
        int shishen = ShiShenTable.getMonthIndex(GanZhiIndex.getDayGanIndex(person),
                GanZhiIndex.getMonthZhiIndex(currentLunar));
        StringBuilder key = new StringBuilder();
        // Four score and ten-god pairs override the score with keys 10 to 13. For example, score 9
        // with index 3 and gender 1 gives "101", while score 5 with gender 0 gives "50". A gender
        // other than 0 or 1 adds no digit.
        if (yuefenScore == 9 && shishen == 3) {
            key.append(10);
        } else if (yuefenScore == 2 && shishen == 6) {
            key.append(11);
        } else if (yuefenScore == 6 && shishen == 2) {
            key.append(12);
        } else if (yuefenScore == 3 && shishen == 9) {
            key.append(13);
        } else {
            key.append(yuefenScore);
        }
        if (gender == 1) {
            key.append(1);
        } else if (gender == 0) {
            key.append(0);
        }
        zhengtiContent = XmlDataReader.loadAnalysis(this, "paipan_data_liuyue_zhengtiyunshi.xml", key.toString());

        // 财运
        caiyunContent = XmlDataReader.loadAnalysis(this, "paipan_data_liuyue_caiyun.xml",
                String.valueOf(CalendarTextHelper.getCompatibilityScore(person, currentLunar)));

        // 感情
        int tianganWuhe = GanZhiIndex.getDayZhiIndex(person);
        int liuyueWuhe = GanZhiIndex.getMonthZhiIndex(currentLunar);
        StringBuilder wuheKey = new StringBuilder("0");
        if (BaziRelations.isBreak(tianganWuhe, liuyueWuhe)) {
            wuheKey.append(0);
        } else if (BaziRelations.isHarmPair(tianganWuhe, liuyueWuhe)
                || BaziRelations.isTriple(tianganWuhe, liuyueWuhe)) {
            wuheKey.append(1);
        } else if (BaziRelations.isSixCombination(tianganWuhe, liuyueWuhe)) {
            wuheKey.append(2);
        } else {
            wuheKey.append(3);

        }
        ganqingContent = XmlDataReader.loadAnalysis(this,
                "paipan_data_liuyue_ganqing_zhangbei_zinv.xml", wuheKey.toString());

        // 长辈
        tianganWuhe = GanZhiIndex.getYearZhiIndex(person);
        liuyueWuhe = GanZhiIndex.getMonthZhiIndex(currentLunar);
        wuheKey = new StringBuilder("1");
        if (BaziRelations.isBreak(tianganWuhe, liuyueWuhe)) {
            wuheKey.append(0);
        } else if (BaziRelations.isHarmPair(tianganWuhe, liuyueWuhe)
                || BaziRelations.isTriple(tianganWuhe, liuyueWuhe)) {
            wuheKey.append(1);
        } else if (BaziRelations.isSixCombination(tianganWuhe, liuyueWuhe)) {
            wuheKey.append(2);
        } else {
            wuheKey.append(3);
        }
        zhangbeiContent = XmlDataReader.loadAnalysis(this,
                "paipan_data_liuyue_ganqing_zhangbei_zinv.xml", wuheKey.toString());

        // 子女
        tianganWuhe = GanZhiIndex.getTimeZhiIndex(person);
        liuyueWuhe = GanZhiIndex.getMonthZhiIndex(currentLunar);
        wuheKey = new StringBuilder("2");
        if (BaziRelations.isBreak(tianganWuhe, liuyueWuhe)) {
            wuheKey.append(0);
        } else if (BaziRelations.isHarmPair(tianganWuhe, liuyueWuhe)
                || BaziRelations.isTriple(tianganWuhe, liuyueWuhe)) {
            wuheKey.append(1);
        } else if (BaziRelations.isSixCombination(tianganWuhe, liuyueWuhe)) {
            wuheKey.append(2);
        } else {
            wuheKey.append(3);
        }
        zinvContent = XmlDataReader.loadAnalysis(this,
                "paipan_data_liuyue_ganqing_zhangbei_zinv.xml", wuheKey.toString());
        return toLoadResult(monthResults);
    }

    /**
     * Rebuilds personStatus on every call, so a purchase completed since the last call unlocks the
     * month here.
     */
    void updateViews() {
        // 更新农历 阳历信息
        String[] info = CalendarTextHelper.getMonthRangeInfo(this, currentLunar);
        nongliYuefenView.setText(info[0]);
        nongliDuiyingYangliView.setText(info[1]);

        // 修改月份按钮
        changeMonthButton.setOnClickListener(this);

        // 设置分享内容
        personMap = CurrentUser.getPersonMap(this);
        personStatus = ChartBuilder.buildPurchase(personMap);
        fufeiLockButton.setOnClickListener(fufeiClickListener);
        fufeiTextView.setOnClickListener(fufeiClickListener);
        // Example persons always see the full reading, whatever their purchase state.
        boolean isExample = personStatus.person.getBoolean("key_person_is_example", false);
        if (!personStatus.matchesLunar(currentLunar) && !isExample) {
            detailContentLayout.setVisibility(View.GONE);
            fufeiLayout.setVisibility(View.VISIBLE);
            // contentView tracks whichever share view is visible, so sharing captures the lock
            // screen when the month is locked.
            contentView = fufeiShareView;
        } else {
            detailContentLayout.setVisibility(View.VISIBLE);
            fufeiLayout.setVisibility(View.GONE);
            contentView = detailShareView;
            jianshuView.setText(yunchengJianshu);
            zongtiView.setText(zhengtiContent);
            ganqingView.setText(ganqingContent);
            caiyunView.setText(caiyunContent);
            zhangbeiView.setText(zhangbeiContent);
            jianshuZinvView.setText(zinvContent);
        }
    }

    @Override
    public void onMonthSelected(int month) {
        // The dialog's index is zero-based, hence the +1; the year and day of currentLunar are
        // kept.
        currentLunar = CalendarUtil
                .solarToLunar(CalendarUtil.toMillis(currentLunar.getLunarYear(), month + 1,
                        currentLunar.getLunarDay()));
        // The LoadResult is ignored here; only the cached fields matter before the views are
        // refreshed.
        loadData();
        updateViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fufeiManager = new ChartBuilder(this, this);
        // currentLunar must be set before retry, because loadData and updateViews both read it.
        currentLunar = Lunar.getInstance();
        // pager is only assigned in createContentView, so that method must already have run by the
        // time retry is called here.
        pager.retry();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fufeiManager.onActivityResult(requestCode, resultCode, data);
        // Dismissed after every result, whatever the request code, so no progress dialog is left
        // showing.
        fufeiManager.dismissProgress();
    }

    @Override
    public final void onPayResult(String orderId) {
        MobclickAgent.onEvent(this, AnalyticsEventKeys.liuyueEvent, AnalyticsEventKeys.paidLabel);
        // Refreshing the views rechecks the purchase and unlocks the reading without reloading the
        // data.
        updateViews();
    }

}
