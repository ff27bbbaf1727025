/*
 * Points screen: a ViewPager with two tabs, for charging points and for the points state. onCreate
 * takes the user session from the application and reads the user info once. It then registers both
 * fragments with a TabPagerAdapter and binds the tab strip to the pager.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.velviria.core.log.Logger;

import oms.mmc.fortunetelling.baselibrary.adapter.TabPagerAdapter;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.fragment.score.ScoreChargeFragment;
import oms.mmc.fortunetelling.corelibrary.fragment.score.ScoreStateFragment;

/**
 * 积分界面.
 */
public class UserScoreActivity extends FragmentHostActivity {
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    public UserSession userService;
    private UserInfo userInfo;
    private TabPagerAdapter pagerAdapter;

    /**
     * Follows the same tag pattern FragmentPagerAdapter uses, so view id 100 and index 0 give
     * "android:switcher:100:0".
     */
    private static String fragmentTag(int viewId, long index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    @Override
    protected final void onTitleReady(TextView titleView) {
        super.onTitleReady(titleView);
        titleView.setText(R.string.lingji_drawer_list_jifen_intro);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_common_tab_view_pager_layout);
        try {
            // The shadow view may not be present in this layout; a failure is only logged.
            this.findViewById(R.id.oms_mmc_top_shadowview).setVisibility(View.GONE);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
        viewPager = (ViewPager) findViewById(R.id.lingji_tab_common_viewpager);
        tabLayout = (SlidingTabLayout) findViewById(R.id.lingji_common_tablayout);
        // The cast requires the application to be a BaseLingJiApplication; any other application
        // class throws ClassCastException here.
        userService = ((BaseLingJiApplication) getApplication()).getUserService();
        // The user info is read once here and is not refreshed in onResume.
        userInfo = userService.getUserInfo();

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        // Tab index 0 is charge and 1 is state. The lingji_score_title array must list the titles
        // in the same order.
        pagerAdapter.addTab(fragmentTag(viewPager.getId(), 0), ScoreChargeFragment.class, null);
        pagerAdapter.addTab(fragmentTag(viewPager.getId(), 1), ScoreStateFragment.class, null);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager, getResources().getStringArray(R.array.lingji_score_title));
        // Keeps both score fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.fragments.size());
    }

    @Override
    protected void onResume() {
        // Adds nothing to the base onResume.
        super.onResume();
    }
}
