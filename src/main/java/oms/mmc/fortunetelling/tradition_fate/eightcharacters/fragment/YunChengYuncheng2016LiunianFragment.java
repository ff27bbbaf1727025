/*
 * Builds the 2016 yearly fortune for the current user from the birth chart and shows it as five
 * titled items under a header line, or the fee panel when the person record is flagged as an
 * example. loadData derives a decade rating and a 2016 year rating, combines them into a guidance
 * text kept in yindaoText, maps that text to a rating index, and uses it with ten-god and
 * branch-relation results as keys into several XML tables. refreshContent binds whatever dataList
 * holds to a new adapter and writes the current yindaoText into the header. It reruns on
 * pay-success events with the 2016 tag, between registration in onCreate and unregistration in
 * onDestroy.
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

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.YunchengLiuNianActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.BaziRelations;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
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
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager.LoadResult;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.user.PersonMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * [1]运程-》2016流年 2016年流年运势
 */
public class YunChengYuncheng2016LiunianFragment extends BaseFragment {

    private View feeLayout;
    private LinearLayout detailLayout;//详细内容布局
    private Button lockButton;
    private View wenanView;//文案

    private LinearLayout shareView;//截屏内容布局
    private BaziPayHelper paipanManager;

    private ListView listView;
    private List<InfoItem> dataList;

    /**
     * Filled by loadData and shown after a fixed prefix in the list header; while still empty the
     * header shows only the prefix.
     */
    private String yindaoText = "";

    /**
     * The header added by the previous refreshContent call, kept so the next call can remove it.
     */
    private View yindaoHeaderView;

    /**
     * Single listener for both the lock button and the copy text view, built with this fragment.
     */
    private View.OnClickListener clickListener = new YunCheng2016LiunianClickListener(this);

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.eightcharacters_bazi_bennian_yunshi, container, false);
        listView = (ListView)view.findViewById(R.id.lv_fragment_content_list);

        detailLayout = (LinearLayout) view.findViewById(R.id.detail_content_layout);
        feeLayout = view.findViewById(R.id.fufei_layout);
        lockButton = (Button) view.findViewById(R.id.fufei_lock_btn);
        shareView = (LinearLayout) view.findViewById(R.id.fufei_share_view);
        wenanView = view.findViewById(R.id.fufei_wenan);

        refreshContent();
        return view;
    }


    /**
     * Unlike the 2015 fragments, this replaces the header on every call, so each pay-success
     * refresh keeps a single header view in the list.
     */
    private void refreshContent() {
        // Panel choice follows the same flag as the 2015 fragments; the header code after the
        // branch runs whichever panel is chosen.
        PersonMap person = CurrentUser.getPersonMap(getActivity());
        PurchaseStatus purchaseStatus = BaziPayHelper.buildPurchase(getActivity(), person);

        lockButton.setOnClickListener(clickListener);
        wenanView.setOnClickListener(clickListener);

        boolean isExample = purchaseStatus.person.getBoolean("key_person_is_example", false);
        if (isExample) {

            detailLayout.setVisibility(View.GONE);
            feeLayout.setVisibility(View.VISIBLE);
            contentView =shareView;
        } else {
            detailLayout.setVisibility(View.VISIBLE);
            feeLayout.setVisibility(View.GONE);

            contentView =listView;

            YunCheng2016LiunianAdapter adapter = new YunCheng2016LiunianAdapter(this,getActivity(),dataList, R.layout.eightcharacters_bazi_fragment_common_item);
            listView.setAdapter(adapter);
        }

        // Null only before the first call.
        if (yindaoHeaderView != null) {
            listView.removeHeaderView(yindaoHeaderView);
        }
        View yindaoOrEndTvView = getActivity().getLayoutInflater().inflate(R.layout.eightcharacters_bazi_fragment_common_yindao_or_end_tv,null);
        listView.addHeaderView(yindaoOrEndTvView);
        // Stored so the next refresh knows which header to remove.
        yindaoHeaderView = yindaoOrEndTvView;
        ((TextView)yindaoOrEndTvView.findViewById(R.id.yindao_or_end_text)).setText(getString(R.string.eeightcharacters_liunian_yindao) + yindaoText);
    }

    @Override
    protected final int getPageType() {
        return 0;
    }

    @Override
    protected final LoadResult loadData() {

        // Rebuilt from scratch on each load, always five items in the order overall,
        // relationships, career, wealth, health, matched to titles[0] through titles[4]; the title
        // array must hold at least five entries or indexing throws.
        dataList = new ArrayList<InfoItem>();

        /*****
         * 第一部分：整体
         */

        // 一、时运：时运=大运+流年
        Lunar solar = CurrentUser.getLunar(getActivity());
        // Gender picks the pillar table, the decade column and which ten-god indexes count in the
        // relationship section.
        int gender = CurrentUser.getGender(getActivity());
        //四柱天干八字
        int[][] fourZhuTable = PillarDetail.getGanZhiTable(solar, gender);
        // Day stem and branch are the reference points for the ten-god and branch-relation checks
        // below.
        int dayGan = GanZhiIndex.getDayGanIndex(solar);
        int dayZhi = GanZhiIndex.getDayZhiIndex(solar);
        int yearGan = GanZhiIndex.getYearGanIndex(solar);
        // Birth-year branch, read only for the health text.
        int yearZhi = GanZhiIndex.getYearZhiIndex(solar);
        //得到属相
        int niansheng = ZodiacUtil.getZodiacIcon(getActivity(), solar);

        // Picks the column of the pillar table for 2016; rows 2 and 3 at that column, with the
        // animal number prefixed to row 2, key the decade rating lookup.
        int rangeIndex = PillarDetail.indexOfRange(solar, gender, 2016);
        //3 取出大运评集
        String dypj2 = XmlDataReader.loadValues(getActivity(), "paipan_data_dayun_pingji.xml",String.valueOf(niansheng) + String.valueOf(fourZhuTable[2][rangeIndex]),String.valueOf(fourZhuTable[3][rangeIndex]))[0];

        //取2016流年评集
        int gan2016Index = GanZhiIndex.getGanIndexByYear(2016);
        // Elements, not raw stem and branch indexes, key the 2016 year rating.
        int gan2016Element = Elements.ganElementOf(gan2016Index);
        int zhi2016Index = GanZhiIndex.getZhiIndexOfYear(2016);
        int zhi2016Element = Elements.zhiElementOf(zhi2016Index);

        // Same rating table as the decade lookup; the key is the animal number followed by the
        // stem element, e.g. animal 3 and element 1 give "31". The two ratings then key the
        // guidance text.
        String liunianpj2 = XmlDataReader.loadValues(getActivity(), "paipan_data_dayun_pingji.xml",String.valueOf(niansheng) + String.valueOf(gan2016Element),String.valueOf(zhi2016Element))[0];

        //三 得到引导
        yindaoText = XmlDataReader.loadValues(getActivity(), "paipan_data_liunian_zuizhong_pingji.xml",dypj2, liunianpj2)[0];

        /***
         * 第二部分：正题
         */
        // 二、太岁运——流年天干十神
        int tsds = ShiShenTable.getShiShenIndex(dayGan, gan2016Index);
        // 三、太岁运——流年地支十神
        int yds = ShiShenTable.getMonthIndex(dayGan, zhi2016Index);
        //获取整体运势
        String[] pingjiArray = getResources().getStringArray(R.array.eightcharacters_pingji_array);
        // Stays "0" when no entry of the rating array contains the guidance text.
        String pingjiIndex = "0";
        // First match wins; if entry 2 is the first to contain yindaoText, pingjiIndex becomes
        // "2". That index keys the overall and career tables.
        for(int i=0;i<pingjiArray.length;i++){
            if(pingjiArray[i].contains(yindaoText)){
                pingjiIndex = String.valueOf(i);
                break;
            }
        }
        //获取正题第一部分
        String zhengtiOne = XmlDataReader.loadValues(getActivity(), "paipan_data_liunian_zhengti_one.xml",tsds + "",pingjiIndex)[0];
        //获取正题第二部分
        int xn = GanZhiIndex.getNominalAge(2016,solar);
        // The nominal age in 2016 is turned into a branch number that keys the second overall
        // text.
        int xs = GanZhiIndex.getBranchFromNumber(xn);
        String zhengtiTwo = XmlDataReader.loadValues(getActivity(), "paipan_data_liunian_zhengti_two.xml",xs + "",pingjiIndex)[0];

        //标题
        int[] res = {R.array.eightcharacters_yuncheng_liunian_title};
        String[] titles = getResources().getStringArray(res[0]);

        InfoItem item0 = new InfoItem();
        item0.title = titles[0];
        // The two overall parts are joined with a blank line between them.
        item0.content = zhengtiOne + "\n\n" + zhengtiTwo;

        dataList.add(item0);


        /***
         * 第三部分：感情解析
         */
        StringBuilder sb = new StringBuilder();
        // Gender 1 checks ten-god indexes 4 and 5 and any other gender checks 6 and 7, both taken
        // from the day stem against 2016's stem.
        if(gender == 1){
            if(tsds == 4 || tsds== 5){
                String ganqing2 = XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml", "0");
                sb.append(ganqing2);
                sb.append("\n");
            }
        } else {
            if(tsds == 6 || tsds== 7){
                String ganqing2 = XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml", "1");
                sb.append(ganqing2);
                sb.append("\n");
            }
        }

        //2 流年地支对出生日支，出现相冲相害相刑者
        boolean beHarm2 = BaziRelations.isHarmPair(dayZhi,zhi2016Index);
        // Each relation test appends its own record and a newline independently, so several can
        // appear together, always in this order.
        if(beHarm2){
            String ganqing3 = XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml", "2");
            sb.append(ganqing3);
            sb.append("\n");

        }
        //3 流年地支对出生日支，形成三合者
        boolean beThree3 = BaziRelations.isTriple(dayZhi,zhi2016Index);
        if(beThree3){
            String ganqing4 = XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml", "3");
            sb.append(ganqing4);
            sb.append("\n");
        }
        //4 流年地支对出生日支，形成六破者
        boolean beBreak3 = BaziRelations.isBreak(dayZhi,zhi2016Index);
        if(beBreak3){
            String ganqing5 = XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml", "4");
            sb.append(ganqing5);
            sb.append("\n");
        }
        //5 流年地支对出生日支，形成六合、半合者
        boolean beHe5 = BaziRelations.isSixCombination(dayZhi,zhi2016Index) || BaziRelations.isHiddenPair(dayZhi,zhi2016Index);
        // Either a six-combination or a hidden pair between day branch and 2016 branch selects
        // record 5.
        if(beHe5){
            String ganqing6 = XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml", "5");
            sb.append(ganqing6);
            sb.append("\n");
        }
        //6 流年天干，寅、申、巳、亥 月上用神为寅申巳亥，出现三次者
        boolean beSC6 = BaziRelations.countStarMatches(solar, 2016) >0;
        // Any positive count counts as a match.
        if(beSC6){
            String ganqing7 = XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml", "6");
            sb.append(ganqing7);
            sb.append("\n");
        }
        // Fallback record 7 is used only when no earlier check appended anything, and it gets no
        // trailing newline.
        if(TextUtils.isEmpty(sb.toString())){
            String ganqing8 = XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml", "7");
            sb.append(ganqing8);
        }

        InfoItem item1 = new InfoItem();
        item1.title = titles[1];
        item1.content = sb.toString();
        dataList.add(item1);

        /***
         * 第四部分：事业
         */
        String shiye7 = XmlDataReader.loadValues(getActivity(), "paipan_data_liunian_shiye.xml",tsds+"",pingjiIndex)[0];

        // Career text is keyed by the same ten-god index and rating index as the first overall
        // part.
        InfoItem item2 = new InfoItem();
        item2.title = titles[2];
        item2.content = shiye7;
        dataList.add(item2);

        /***
         * 第五部分：财富
         */
        String caifu7 = XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_caifu.xml",tsds+"");


        // Wealth is keyed by the ten-god index alone, without the rating index.
        InfoItem item3 = new InfoItem();
        item3.title = titles[3];
        item3.content = caifu7;
        dataList.add(item3);

        /***
         * 第六部分：健康
         */
        String jiankang8 = XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_jiankang2.xml",yearZhi+"");
        // Health is keyed by the birth year's branch, not by 2016's.
        InfoItem item4 = new InfoItem();
        item4.title = titles[4];
        item4.content = jiankang8;
        dataList.add(item4);

        return toLoadResult(dataList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Balanced by unregister in onDestroy, so events stop once the fragment is destroyed.
        EventBus.getDefault().register(this);
        // The host must be a YunchengLiuNianActivity or the cast throws.
        paipanManager = ((YunchengLiuNianActivity) getActivity()).payHelper;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaziPayHelper.doNothing();
    }

    /**
     * The tag differs from the 2015 fragments', so their pay events do not reach this one; MAIN
     * delivery keeps the list and header updates on the UI thread.
     */
    @Subscriber(tag = "yunshi2016_activity_to_fragment_pay_succeed", mode = ThreadMode.MAIN)
    public void onPayBtnClick(PayEvent events) {
        refreshContent();
    }
}
