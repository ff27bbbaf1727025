/*
 * Builds a VIP screen with ads off, a styled top bar, and three swipeable fragment tabs bound to a
 * sliding tab strip. The adapter holds the pages and also receives the pager's page-selection
 * events. It relies on each page name equalling the tag the fragment pager assigns, which
 * makeSwitcherTag rebuilds from the pager id and the position.
 */
package oms.mmc.vippackage.tabs;

import android.os.Bundle;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.velviria.core.log.Logger;

import oms.mmc.fortunetelling.baselibrary.widget.FirstInCallPagerChangeViewPager;
import oms.mmc.lingji.plug.R;
import oms.mmc.vippackage.fragment.xingming.XingMingCaiYunFragment;
import oms.mmc.vippackage.fragment.xingming.XingMingHunYinFragment;
import oms.mmc.vippackage.fragment.xingming.XingMingShiYeFragment;

/**
 * 姓名vip页面
 */
public class XingMingVipActivity extends VipBaseActivity {

    private FirstInCallPagerChangeViewPager viewPager;
    XingMingPagerAdapter adapter;
    private SlidingTabLayout tabLayout;

    // Tag under which the pager keeps the fragment of the given position.
    private static String makeSwitcherTag(int viewId, long id) {
        // For a pager id of 7 and position 1, this yields "android:switcher:7:1", the form
        // FragmentPagerAdapter uses when item ids equal positions.
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setAdVisible(false);
        // Both calls precede super.onCreate, so pageLayout must already be non-null here.
        pageLayout.hideAdSize();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_vip_xingming_avtivity_layout);
        findViewById(R.id.oms_mmc_top_view_layout).setBackgroundColor(getResources().getColor(R.color.lingji_vip_xingming_bg));
        pageLayout.topBar.getTopTextView().setText(R.string.lingji_vip_text3);
        pageLayout.topBar.getTopTextView().setTextColor(getResources().getColor(R.color.oms_mmc_white));
        // A missing shadow view makes findViewById return null. The resulting exception is only
        // logged, and setup continues.
        try {
            findViewById(R.id.oms_mmc_top_shadowview).setVisibility(View.GONE);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
        tabLayout = (SlidingTabLayout) findViewById(R.id.lingji_vip_xingming_tab_main);
        viewPager = (FirstInCallPagerChangeViewPager) findViewById(R.id.lingji_vip_xingming_viewpaper_main);
        adapter = new XingMingPagerAdapter(getSupportFragmentManager(),this);
        // The pager must be found first because its id is part of each tag, and the tabs appear in
        // the order they are added.
        adapter.addPage(makeSwitcherTag(viewPager.getId(), 0), XingMingShiYeFragment.class);
        adapter.addPage(makeSwitcherTag(viewPager.getId(), 1), XingMingCaiYunFragment.class);
        adapter.addPage(makeSwitcherTag(viewPager.getId(), 2), XingMingHunYinFragment.class);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 exceeds the 2 needed to keep every fragment alive, so
        // onPageSelected can find each one by tag.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.addOnPageChangeListener(adapter);
        viewPager.setCurrentItem(0);
        tabLayout.setViewPager(viewPager, getResources().getStringArray(R.array.lingji_vip_ziwei_title));
    }
}
