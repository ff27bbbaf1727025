/*
 * Hosts the offerings mall: a sliding tab strip over a ViewPager with seven QifuMallFragment
 * pages, one for each type value 1 to 7, titled from a string array. It remembers the signed-in
 * user id at creation. After prepareLogin flags a login trip, onResume closes the screen if a
 * different user is now signed in.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.velviria.core.log.Logger;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.adapter.TabPagerAdapter;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.pray.qifutai.fragment.QifuMallFragment;
import oms.mmc.lingji.plug.R;
import oms.mmc.widget.MMCAlertDialog;

public class QifuMallActivity extends FragmentHostActivity implements View.OnClickListener {
    private UserSession userService;
    private long userId;
    private SlidingTabLayout tabLayout;
    public MMCAlertDialog loginDialog;
    /**
     * Set by prepareLogin and cleared on the next onResume, so the user check runs once per login
     * trip.
     */
    boolean needsRefresh;
    private ViewPager viewPager;

    @Override
    public final void onTitleReady(TextView titleTextView) {
        super.onTitleReady(titleTextView);
        titleTextView.setText(R.string.qifu_mall_rable);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, AnalyticsEventKeys.qifutaiMall, AnalyticsEventKeys.qifutaiMallLabel);
        setContentView(R.layout.qifu_mall_layout);

        // The shadow view may be missing from this layout; a failure here is logged and creation
        // continues.
        try {
            View shadowView = findViewById(R.id.oms_mmc_top_shadowview);
            shadowView.setVisibility(View.GONE);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }

        viewPager = (ViewPager) findViewById(R.id.lingji_tab_common_viewpager);
        tabLayout = (SlidingTabLayout) findViewById(R.id.lingji_common_tablayout);

        userService = ((BaseLingJiApplication) getApplication()).getUserService();
        if (userService.getUserInfo() != null) {
            userId = userService.getUserInfo().getId();
        }

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        for (int i = 1; i <= 7; i++) {
            Bundle args = new Bundle();
            args.putInt("type", i);
            // Each tag uses the android:switcher:<pager id>:<index> form; with pager id 42, the
            // first tab's tag is android:switcher:42:1.
            adapter.addTab("android:switcher:" + viewPager.getId() + ":" + (long) i, QifuMallFragment.class, args);
        }

        // Keeps one page on each side of the current tab alive.
        viewPager.setOffscreenPageLimit(1);
        adapter.fragments.size();
        viewPager.setAdapter(adapter);

        // The title array should hold one entry for each of the seven pages added above, in type
        // order.
        tabLayout.setViewPager(viewPager, getResources().getStringArray(R.array.qifu_gongping_type));
    }

    /** 去登录，回来时重新读用户 */
    static void prepareLogin(QifuMallActivity activity) {
        activity.needsRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            needsRefresh = false;
            // The screen stays if no one is signed in after returning or if the same user is; it
            // closes only when the id has changed.
            if (userService.getUserInfo() != null) {
                if (userId != userService.getUserInfo().getId()) {
                    finish();
                    return;
                }
            }
        }
    }
}
