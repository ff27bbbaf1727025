/*
 * Builds a VIP screen with ads turned off, a styled top bar, and four swipeable fragment tabs
 * under a sliding tab strip. The adapter supplies the pages and is also registered as the pager's
 * page-change listener. Each page name is built by makeSwitcherTag from the pager id and the
 * position, matching the tag the fragment pager assigns, so the adapter can find the fragment on
 * selection.
 */
package oms.mmc.vippackage.tabs;

import android.os.Bundle;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.velviria.core.log.Logger;

import oms.mmc.fortunetelling.baselibrary.widget.FirstInCallPagerChangeViewPager;
import oms.mmc.lingji.plug.R;
import oms.mmc.vippackage.fragment.bazi.BaZiCaiYunFragment;
import oms.mmc.vippackage.fragment.bazi.BaZiHunYinFragment;
import oms.mmc.vippackage.fragment.bazi.BaZiJiangKangFragment;
import oms.mmc.vippackage.fragment.bazi.BaZiShiYeFragment;

/**
 * 八字vip
 */
public class BaZiVipActivity extends VipBaseActivity {

    private FirstInCallPagerChangeViewPager viewPager;
    BaZiPagerAdapter adapter;
    private SlidingTabLayout tabLayout;

    // Tag under which the pager keeps the fragment of the given position.
    private static String makeSwitcherTag(int viewId, long id) {
        // With a pager id of 7 and position 2, this gives "android:switcher:7:2", the form
        // FragmentPagerAdapter uses while item ids equal positions.
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These run before super.onCreate, so pageLayout must already be non-null here.
        setAdVisible(false);
        pageLayout.hideAdSize();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_vip_bazi_avtivity_layout);
        findViewById(R.id.oms_mmc_top_view_layout).setBackgroundColor(getResources().getColor(R.color.lingji_vip_bazi_bg));
        pageLayout.topBar.getTopTextView().setText(R.string.lingji_vip_text5);
        pageLayout.topBar.getTopTextView().setTextColor(getResources().getColor(R.color.oms_mmc_white));
        // If the shadow view is absent, findViewById returns null and the resulting exception is
        // only logged, so setup goes on.
        try {
            findViewById(R.id.oms_mmc_top_shadowview).setVisibility(View.GONE);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
        tabLayout = (SlidingTabLayout) findViewById(R.id.lingji_vip_bazi_tab_main);
        viewPager = (FirstInCallPagerChangeViewPager) findViewById(R.id.lingji_vip_bazi_viewpaper_main);
        adapter = new BaZiPagerAdapter(getSupportFragmentManager(),this);
        // Pages are added after the pager is found because its id goes into each tag, and the
        // order of the calls is the tab order.
        adapter.addPage(makeSwitcherTag(viewPager.getId(), 0), BaZiShiYeFragment.class);
        adapter.addPage(makeSwitcherTag(viewPager.getId(), 1), BaZiCaiYunFragment.class);
        adapter.addPage(makeSwitcherTag(viewPager.getId(), 2), BaZiHunYinFragment.class);
        adapter.addPage(makeSwitcherTag(viewPager.getId(), 3), BaZiJiangKangFragment.class);
        viewPager.setAdapter(adapter);
        // With four pages, a limit of 4 exceeds the 3 needed to keep every page's fragment alive,
        // so tag lookups on selection can succeed.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.addOnPageChangeListener(adapter);
        viewPager.setCurrentItem(0);
        tabLayout.setViewPager(viewPager, getResources().getStringArray(R.array.lingji_vip_bazi_title));
    }
}
