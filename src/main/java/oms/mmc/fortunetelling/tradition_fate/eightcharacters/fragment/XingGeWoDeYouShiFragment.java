/*
 * Shows a ListView with an intro header and two sections, headed by the youshi and jianyi string
 * resources. loadData takes the day and month gan indexes of the current person's Lunar, turns
 * them into one shishen index through ShiShenTable, reads the youshi and jianyi fields for that
 * index from paipan_data_xg_wodeyoushi.xml and builds two InfoItems. createContentView then builds
 * the ListView with XingGeWoDeYouShiAdapter. It reads introText and items set in loadData, so
 * loadData must run before it. There is a header but no footer.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.GanZhiIndex;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.ShiShenTable;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.InfoItem;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager.LoadResult;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;

/**
 * 性格我的优势
 *
 */
public class XingGeWoDeYouShiFragment extends BaseFragment {

    private TextView introTextView;

    private ListView listView;
    private String introText;

    private List<InfoItem> items;

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(
                R.layout.eightcharacters_bazi_bieren_yinxiang, container, false);


        View headerView = getActivity().getLayoutInflater()
                .inflate(R.layout.eightcharacters_bazi_fragment_common_yindao_or_end_tv, null, false);
        introTextView = (TextView) headerView.findViewById(R.id.yindao_or_end_text);

        listView = (ListView) rootView.findViewById(R.id.lv_fragment_content_list);
        // The header is added before setAdapter, as older ListView versions require; it shifts
        // list positions by one relative to the items.
        listView.addHeaderView(headerView);
        listView.setVisibility(View.VISIBLE);

        contentView = listView;


        introTextView.setText(introText);

        listView.setAdapter(new XingGeWoDeYouShiAdapter(this, getActivity(), items,
                R.layout.eightcharacters_bazi_fragment_common_item));

        return rootView;
    }

    @Override
    protected final LoadResult loadData() {
        introText = BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_wodeyoushi_yindao);

        Lunar lunar = CurrentUser.getLunar(getActivity());
        int dayGanIndex = GanZhiIndex.getDayGanIndex(lunar);
        int monthGanIndex = GanZhiIndex.getMonthGanIndex(lunar);
        // Only the day and month gan pair matters: its shishen index, written as a decimal string,
        // is the XML key, so two people with the same pair get the same text.
        int shishenIndex = ShiShenTable.getShiShenIndex(dayGanIndex, monthGanIndex);

        String[] values = XmlDataReader.loadValues(getActivity(), "paipan_data_xg_wodeyoushi.xml",
                String.valueOf(shishenIndex), "youshi", "jianyi");

        // Capacity 2 matches the two sections; both headings come from string resources and the
        // XML supplies only content, youshi first and then jianyi.
        items = new ArrayList<InfoItem>(2);

        String youshi = BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_youshi);
        String content = values[0];
        InfoItem infoItem = new InfoItem(youshi, content);
        items.add(infoItem);

        String jianyi = BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_jianyi);
        content = values[1];
        infoItem = new InfoItem(jianyi, content);
        items.add(infoItem);

        return toLoadResult(items);
    }

    @Override
    protected final int getPageType() {
        // A fixed page type of 3, set apart from 1 and 2 in the other fragments.
        return 3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
