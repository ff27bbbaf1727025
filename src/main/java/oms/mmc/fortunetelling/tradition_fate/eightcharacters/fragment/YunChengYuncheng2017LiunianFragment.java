/*
 * Fragment page that builds the 2017 yearly reading for the current user from several XML data
 * files. It shows the reading as five titled list rows under a header line, or shows a pay layout
 * for an example person. loadData derives indexes from the user's lunar data and gender, then
 * combines two lookups into a final rating stored in tipText. That rating and shishen_index pick
 * the section texts. bindContent runs from createContentView and again on each pay-succeed event;
 * it picks the layout and rebuilds the header from tipText.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.YunchengLiuNianActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.BaziRelations;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.Elements;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.GanZhiIndex;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.PillarDetail;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.ShiShenTable;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.ZodiacUtil;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.InfoItem;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.BaziPayHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseStatus;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.user.PersonMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class YunChengYuncheng2017LiunianFragment extends BaseFragment {
    private ListView listView;
    private LinearLayout contentLayout;
    private View fufeiLayout;
    private Button lockButton;
    private LinearLayout shareView;
    private View wenanView;
    private BaziPayHelper paymentHelper;

    private List<InfoItem> dataList;

    private final View.OnClickListener clickListener = new YunCheng2017LiunianClickListener(this);

    /**
     * Holds the final rating set by loadData. It starts empty, so a header built before loadData
     * runs shows only the guidance string.
     */
    private String tipText = "";

    private View headerView;

    private void bindContent() {
        PersonMap person = CurrentUser.getPersonMap(getActivity());
        final PurchaseStatus info = BaziPayHelper.buildPurchase(getActivity(), person);
        lockButton.setOnClickListener(clickListener);
        wenanView.setOnClickListener(clickListener);
        // A missing flag counts as false, so an ordinary person sees the list, and an example
        // person sees the pay layout with the share view as contentView.
        boolean isExample = info.person.getBoolean("key_person_is_example", false);
        if (!isExample) {
            contentLayout.setVisibility(View.VISIBLE);
            fufeiLayout.setVisibility(View.GONE);
            contentView = listView;

            listView.setAdapter(new YunCheng2017LiunianAdapter(this, getActivity(), dataList, R.layout.eightcharacters_bazi_fragment_common_item));
        } else {
            contentLayout.setVisibility(View.GONE);
            fufeiLayout.setVisibility(View.VISIBLE);
            contentView = shareView;
        }

        // 指导语
        // bindContent runs again on each pay event, so the header added before is replaced and the
        // list keeps a single one.
        if (headerView != null) {
            listView.removeHeaderView(headerView);
        }
        View header = getActivity().getLayoutInflater().inflate(R.layout.eightcharacters_bazi_fragment_common_yindao_or_end_tv, null);
        listView.addHeaderView(header);
        headerView = header;
        TextView headerText = (TextView) header.findViewById(R.id.yindao_or_end_text);
        // The header reads tipText at bind time, so a rating loaded after the last bind appears on
        // the next pay-event rebind.
        headerText.setText(getString(R.string.eeightcharacters_liunian_yindao) + tipText);
    }

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        View rootLayout = inflater.inflate(R.layout.eightcharacters_bazi_bennian_yunshi, container, false);

        listView = (ListView) rootLayout.findViewById(R.id.lv_fragment_content_list);
        contentLayout = (LinearLayout) rootLayout.findViewById(R.id.detail_content_layout);
        fufeiLayout = rootLayout.findViewById(R.id.fufei_layout);
        lockButton = (Button) rootLayout.findViewById(R.id.fufei_lock_btn);
        shareView = (LinearLayout) rootLayout.findViewById(R.id.fufei_share_view);
        wenanView = rootLayout.findViewById(R.id.fufei_wenan);

        bindContent();

        return rootLayout;
    }

    @Override
    protected final CommonPager.LoadResult loadData() {
        // A fresh list is built on every load, so repeated loads never append to earlier rows.
        dataList = new ArrayList<>();

        Lunar lunar = CurrentUser.getLunar(getActivity());
        int gender = CurrentUser.getGender(getActivity());

        // 大运判词代码
        int[][] ganZhiTable = PillarDetail.getGanZhiTable(lunar, gender);
        int dayganIndex = GanZhiIndex.getDayGanIndex(lunar);
        int dayZhiIndex = GanZhiIndex.getDayZhiIndex(lunar);
        GanZhiIndex.getYearGanIndex(lunar);
        int yearZhiIndex = GanZhiIndex.getYearZhiIndex(lunar);
        int zodiacIcon = ZodiacUtil.getZodiacIcon(getActivity(), lunar);

        // This is the column index for 2017 in ganZhiTable; an index past a row's end would make
        // the table reads below throw ArrayIndexOutOfBoundsException.
        int startAgeYear = PillarDetail.indexOfRange(lunar, gender, 2017);

        // The first key concatenates the zodiac icon number and the row-2 value as strings, e.g.
        // icon 3 and value 7 give "37". Only element 0 of the returned array is used.
        String daYun = XmlDataReader.loadValues(getActivity(),
                "paipan_data_dayun_pingji.xml",
                String.valueOf(zodiacIcon) + String.valueOf(ganZhiTable[2][startAgeYear]),
                String.valueOf(ganZhiTable[3][startAgeYear]))[0];

        // 2017's stem and branch indexes are turned into their element numbers. Those numbers key
        // the yearly rating lookup in the same file as daYun.
        int liuNianGan = GanZhiIndex.getGanIndexByYear(2017);
        String liuNianGanWuXing = String.valueOf(Elements.ganElementOf(liuNianGan));

        int liuNianZhi = GanZhiIndex.getZhiIndexOfYear(2017);
        String liuNianZhiWuXing = String.valueOf(Elements.zhiElementOf(liuNianZhi));

        String liunianPingjiCodes = XmlDataReader.loadValues(getActivity(),
                "paipan_data_dayun_pingji.xml",
                String.valueOf(zodiacIcon) + liuNianGanWuXing,
                liuNianZhiWuXing)[0];

        // The final rating comes from a second file keyed by both earlier codes. It feeds the
        // header through tipText and the section lookups below.
        tipText = XmlDataReader.loadValues(getActivity(),
                "paipan_data_liunian_zuizhong_pingji.xml",
                daYun,
                liunianPingjiCodes)[0];

        int shishen_index = ShiShenTable.getShiShenIndex(dayganIndex, liuNianGan);
        ShiShenTable.getMonthIndex(dayganIndex, liuNianZhi);

        // Index of the first pingji_Array entry that contains tipText, left at 0 when none does.
        // For example, a first match in entry 2 makes pingjiCode "2".
        int pingjiCodeIndex = 0;
        String[] pingji_Array = getResources().getStringArray(R.array.eightcharacters_pingji_array);
        for (int k = 0; k < pingji_Array.length; k++) {
            if (pingji_Array[k].contains(tipText)) {
                pingjiCodeIndex = k;
                break;
            }
        }

        String pingjiCode = String.valueOf(pingjiCodeIndex);

        // Section texts are keyed by shishen_index and pingjiCode, and only element 0 of each
        // lookup is used.
        String zhengtiCenter1 = XmlDataReader.loadValues(getActivity(), "paipan_data_liunian_zhengti_one.xml", String.valueOf(shishen_index), pingjiCode)[0];

        // The nominal age in 2017 is mapped to a branch number, which keys the second part of the
        // overall text.
        int year2017GanZhi = GanZhiIndex.getBranchFromNumber(GanZhiIndex.getNominalAge(2017, lunar));
        String yggYununYear1 = XmlDataReader.loadValues(getActivity(), "paipan_data_liunian_zhengti_two.xml", String.valueOf(year2017GanZhi), pingjiCode)[0];

        // titles needs at least five entries, indexes 0 to 4, or the row building below throws
        // ArrayIndexOutOfBoundsException.
        String[] titles = getResources().getStringArray(R.array.eightcharacters_yuncheng_liunian_title);

        InfoItem infoItem = new InfoItem();
        infoItem.title = titles[0];
        // 一、整体
        infoItem.content = zhengtiCenter1 + "\n\n" + yggYununYear1;
        dataList.add(infoItem);

        StringBuilder sb = new StringBuilder();
        // Gender 1 checks shishen_index 4 or 5, and any other gender checks 6 or 7. Each adds
        // entry 0 or 1 of the ganqing file.
        if (gender == 1) {
            if (shishen_index == 4 || shishen_index == 5) {
                sb.append(XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml", "0")).append("\n");
            }
        } else {
            if (shishen_index == 6 || shishen_index == 7) {
                sb.append(XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml", "1")).append("\n");
            }
        }
        // Each relation that holds between the day branch and 2017's branch adds its own entry.
        // Several can appear, each followed by a newline.
        if (BaziRelations.isHarmPair(dayZhiIndex, liuNianZhi)) {
            sb.append(XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml", "2")).append("\n");
        }
        if (BaziRelations.isTriple(dayZhiIndex, liuNianZhi)) {
            sb.append(XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml", "3")).append("\n");
        }
        if (BaziRelations.isBreak(dayZhiIndex, liuNianZhi)) {
            sb.append(XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml", "4")).append("\n");
        }
        if (BaziRelations.isSixCombination(dayZhiIndex, liuNianZhi) ||
                BaziRelations.isHiddenPair(dayZhiIndex, liuNianZhi)) {
            sb.append(XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml", "5")).append("\n");
        }
        // Entry 6 is added when countStarMatches for 2017 finds one or more matches.
        int starCount = BaziRelations.countStarMatches(lunar, 2017);
        if (starCount > 0) {
            sb.append(XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml", "6")).append("\n");
        }
        // Entry 7 is the fallback, added only when no earlier check added text.
        if (TextUtils.isEmpty(sb.toString())) {
            sb.append(XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml", "7"));
        }
        // 二、感情
        infoItem = new InfoItem();
        infoItem.title = titles[1];
        infoItem.content = sb.toString();
        dataList.add(infoItem);

        // 事业
        String ygSylc = XmlDataReader.loadValues(getActivity(), "paipan_data_liunian_shiye.xml", String.valueOf(shishen_index), pingjiCode)[0];
        infoItem = new InfoItem();
        infoItem.title = titles[2];
        infoItem.content = ygSylc;
        dataList.add(infoItem);

        // 财富
        String ygZbcf = XmlDataReader.loadAnalysis(getActivity(),
                "paipan_data_liunian_caifu.xml",
                String.valueOf(shishen_index));
        infoItem = new InfoItem();
        infoItem.title = titles[3];
        infoItem.content = ygZbcf;
        dataList.add(infoItem);

        // 健康
        String ygJkys = XmlDataReader.loadAnalysis(getActivity(),
                "paipan_data_liunian_jiankang.xml",
                String.valueOf(yearZhiIndex));
        infoItem = new InfoItem();
        infoItem.title = titles[4];
        infoItem.content = ygJkys;
        dataList.add(infoItem);

        return toLoadResult(dataList);
    }

    @Override
    protected final int getPageType() {
        // Reports page type 0, while the 2016 monthly page reports 1.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs an analytics event each time this fragment is created.
        MobclickAgent.onEvent(getActivity(), "2017运势");
        EventBus.getDefault().register(this);
        // The hosting activity must be a YunchengLiuNianActivity, or this cast throws
        // ClassCastException.
        paymentHelper = ((YunchengLiuNianActivity) getActivity()).payHelper;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaziPayHelper.doNothing();
    }

    @Subscriber(tag = "yunshi2016_activity_to_fragment_pay_succeed", mode = ThreadMode.MAIN)
    public void onPayBtnClick(PayEvent event) {
        bindContent();
    }
}
