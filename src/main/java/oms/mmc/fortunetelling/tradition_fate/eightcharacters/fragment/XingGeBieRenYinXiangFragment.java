/*
 * Shows a ListView of three titled sections between an intro header and an end footer, with texts
 * chosen by the current person's day-gan index. loadData gets the Lunar from CurrentUser, reads
 * four fields for that index from paipan_data_xg_bierenyinxiang.xml and builds the InfoItem list;
 * createContentView builds the ListView and hands the list to PersonalityAdapter.
 * createContentView reads introText, endText and items assigned in loadData, so loadData has to
 * run first or those values are still null. EventBus registration lasts from onCreate to
 * onDestroy.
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
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.InfoItem;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager.LoadResult;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;

import org.simple.eventbus.EventBus;

/**
 * 性格别人印象
 *
 */
public class XingGeBieRenYinXiangFragment extends BaseFragment {

    private TextView introTextView;
    private TextView endTextView;

    private ListView listView;
    private String introText;
    private String endText;

    private List<InfoItem> items;

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Passing container with attachToRoot false gives the root layout parameters from the
        // container without adding it.
        View rootView = inflater.inflate(
                R.layout.eightcharacters_bazi_bieren_yinxiang, container, false);


        // Header and footer come from the same layout but are separate inflations, so each has its
        // own yindao_or_end_text view.
        View headerView = getActivity().getLayoutInflater()
                .inflate(R.layout.eightcharacters_bazi_fragment_common_yindao_or_end_tv, null);
        introTextView = (TextView) headerView.findViewById(R.id.yindao_or_end_text);

        View footerView = getActivity().getLayoutInflater()
                .inflate(R.layout.eightcharacters_bazi_fragment_common_yindao_or_end_tv, null);
        endTextView = (TextView) footerView.findViewById(R.id.yindao_or_end_text);

        listView = (ListView) rootView.findViewById(R.id.lv_fragment_content_list);
        // Header and footer are added before setAdapter, which older ListView versions require;
        // the header also shifts list positions by one relative to the items.
        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);
        listView.setVisibility(View.VISIBLE);

        contentView = listView;


        introTextView.setText(introText);
        endTextView.setText(endText);

        listView.setAdapter(new PersonalityAdapter(this, getActivity(), items,
                R.layout.eightcharacters_bazi_fragment_common_item));

        return rootView;
    }

    @Override
    protected final LoadResult loadData() {
        introText = BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_bierenyinxaing_yindao);
        endText = BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_bierenyinxaing_jiewei);

        Lunar lunar = CurrentUser.getLunar(getActivity());
        int lunarDayGanIndex = GanZhiIndex.getDayGanIndex(lunar);

        // The day-gan index is the lookup key as a decimal string, so index 4 reads key "4"; the
        // returned array follows the order of the four field names.
        String[] values = XmlDataReader.loadValues(getActivity(), "paipan_data_xg_bierenyinxiang.xml",
                String.valueOf(lunarDayGanIndex), "biaoti", "kanfa", "biaoxian", "jianyi");

        // Capacity 3 matches the three sections added below.
        items = new ArrayList<InfoItem>(3);

        // The first section takes its heading from the XML biaoti value; the next two use string
        // resources as headings with XML content.
        String title = values[0];
        String content = values[1];
        InfoItem infoItem = new InfoItem(title, content);
        items.add(infoItem);

        String biaoxian = BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_biaoxian);
        content = values[2];
        infoItem = new InfoItem(biaoxian, content);
        items.add(infoItem);

        String jianyi = BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_jianyi);
        content = values[3];
        infoItem = new InfoItem(jianyi, content);
        items.add(infoItem);

        return toLoadResult(items);
    }

    @Override
    protected final int getPageType() {
        // A fixed page type of 2, set apart from 1 and 3 in the other fragments.
        return 2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
