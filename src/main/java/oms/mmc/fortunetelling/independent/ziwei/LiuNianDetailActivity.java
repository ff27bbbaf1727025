/*
 * Shows one year's fortune details for a stored person: onCreate reads the person id and year from
 * the extras, builds the life chart and then that year's chart, and hands it to a pager adapter
 * shown under sliding tabs. The static buildYearItems turns a year chart into lists of HuajieItem
 * entries. It collects the ids 0–13 of the stars in that year's palace, borrows them from the
 * palace six positions away when there are none, and chooses HuajieListLoader or
 * HuajieFilteredLoader by the chart's getLiuNianStartGong value.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oms.mmc.app.fragment.TopBarActivity;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.independent.ziwei.chart.StarScoreUtils;
import oms.mmc.fortunetelling.independent.ziwei.data.GongData;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.ziwei.data.Star;
import oms.mmc.fortunetelling.independent.ziwei.data2.HuajieListLoader;
import oms.mmc.fortunetelling.independent.ziwei.data2.HuajieItem;
import oms.mmc.fortunetelling.independent.ziwei.data2.HuajieFilteredLoader;
import oms.mmc.fortunetelling.independent.ziwei.fragment.GuideFragment;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonStore;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.tab.SlidingTabLayouts;
import oms.mmc.lingji.plug.R;

public class LiuNianDetailActivity extends TopBarActivity {

    private LiuNianDetailPagerAdapter adapter;
    String personId;
    private int year;

    private SlidingTabLayouts tabLayout;
    private ViewPager viewPager;

    /**
     * Uses the same keys onCreate and onTitleReady read back.
     */
    public static Bundle buildArguments(String personId, int year) {
        Bundle b = new Bundle();
        b.putString("person_id_key", personId);
        b.putInt("year", year);
        return b;
    }

    /**
     * 根据流年命盘计算流年宫位的描述列表。
     */
    public static List<HuajieItem>[] buildYearItems(Context ctx, MingPanLiuNianComponent component) {
        // The value returned by getLiuNianYear is used directly as a palace index.
        final int currentGong = component.getLiuNianYear();

        // 获取当前流年的所在的位置和星耀
        GongData currentYearDetail = component.getGong(currentGong);

        Integer[] starIndecies = getStarIndices(currentYearDetail);

        // 本宫无主星时借对宫的星耀
        boolean choushui = starIndecies.length <= 0;
        // When the palace holds no star with an id 0–13, the ids come from the palace six
        // positions away, wrapped through mod12, and the flag passed on to the loader tells it
        // they were borrowed.
        if (choushui) {
            GongData liunian2 = component.getGong(MingGongFactory.mod12(currentGong + 6));

            starIndecies = getStarIndices(liunian2);
        }

        List<HuajieItem>[] listList = null;
        // Value 2013 selects HuajieListLoader and value 2014 selects HuajieFilteredLoader; both
        // receive the borrowed flag and the star ids.
        if (component.getLiuNianStartGong() == 2013) {
            HuajieListLoader loaderer = new HuajieListLoader(ctx);
            listList = loaderer.loadHuajieLists(choushui, starIndecies);
        } else if (component.getLiuNianStartGong() == 2014) {
            HuajieFilteredLoader loaderer = new HuajieFilteredLoader(ctx);
            listList = loaderer.loadFilteredHuajieLists(choushui, starIndecies);
        }
        for (int i = 0; i < listList.length; i++) {
            List<HuajieItem> huajieItems = listList[i];
            for (int j = 0; j < huajieItems.size(); j++) {
                HuajieItem huajieItem = huajieItems.get(j);
                new StringBuilder().append(huajieItem.name).append(":").append(huajieItem.content);
            }
        }
        return listList;
    }

    /**
     * Sorts the palace's own star list in place by Star's natural order, then keeps only ids 0 to
     * 13 inclusive in that order; an empty array means none qualified.
     */
    private static Integer[] getStarIndices(GongData currentYearDetail) {
        List<Star> starList = currentYearDetail.stars;
        List<Integer> indices = new ArrayList<Integer>();
        Collections.sort(starList);
        for (Star s : starList) {
            if (s.starId >= 0 && s.starId <= 13) {
                indices.add(s.starId);
            }
        }

        return indices.toArray(new Integer[0]);
    }

    @Override
    protected final void onTitleReady(TextView title) {
        super.onTitleReady(title);
        findViewById(R.id.oms_mmc_top_shadowview).setVisibility(View.GONE);
        // The title is formatted with the year taken from the extras.
        title.setText(getString(R.string.ziwei_plug_liunian_detail_title, getIntent().getExtras().getInt("year")) );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ziwei_plug_activity_liunian_detail);
        setAdVisible(!StarScoreUtils.isHeideAd(this));
        Bundle b = getIntent().getExtras();
        year = b.getInt("year");

        personId = b.getString("person_id_key");
        PersonInfo person = PersonStore.loadPerson(this, personId);
        final MingPan lifePan = MingGongFactory.getInstance(this).createMingPan(person.lunarDate, person.gender);

        // 加载并计算 年命盘
        final MingPanLiuNianComponent component = MingGongFactory.getInstance(this).createLiuNianPan(lifePan, year);

        // The adapter receives the computed year chart for its pages.
        adapter = new LiuNianDetailPagerAdapter(this, this, getSupportFragmentManager(), component);

        viewPager = (ViewPager) findViewById(R.id.viewpager_layout);
        tabLayout = (SlidingTabLayouts) findViewById(R.id.pager_sliding_layout);
        tabLayout.setCustomTabView(R.layout.eightcharacters_bazi_tab_indicator, R.id.tv_tab_title);
        tabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.lingji_login_button2));
        tabLayout.setDistributeEvenly(true);

        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);

        // Start Guide Fragment
        GuideFragment.show(this, getSupportFragmentManager(), GuideFragment.ITEMS_FIVE, GuideFragment.isSkippable());
        MobclickAgent.onEvent(this, AnalyticsEventKeys.highincomeZiweiAnalyse, AnalyticsEventKeys.labelLiuNianDetail);
    }
}
