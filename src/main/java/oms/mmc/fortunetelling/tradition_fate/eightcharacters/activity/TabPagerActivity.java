/*
 * Base for tab-and-pager screens. createContentView inflates a layout that holds a sliding tab
 * strip and a view pager. onCreate runs the subclass's initData2 before it links the tabs to the
 * pager. TabPageChangeListener forwards page selections to onPageSelected, a guide dialog is shown
 * once, and the share menu posts a ShareEvent with the current page index on the event bus.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import org.simple.eventbus.EventBus;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.FirstInCallPagerChangeViewPager;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.constants.BaziConstants;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs.BaziGuideDialog;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.ShareEvent;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.tab.SlidingTabLayouts;
import oms.mmc.lingji.plug.R;

/**
 * 八字排盘类型标签Pager基类
 */
public abstract class TabPagerActivity extends BaziBaseActivity {
	protected SlidingTabLayouts tabLayout;
	protected FirstInCallPagerChangeViewPager viewPager;

	@Override
	protected final View createContentView() {
		View viewGroup = getLayoutInflater().inflate(R.layout.eightcharacters_bazi_tab_vp_activity_base, null);
        tabLayout = (SlidingTabLayouts) viewGroup.findViewById(R.id.detail_ui_tabs);
        viewPager = (FirstInCallPagerChangeViewPager) viewGroup.findViewById(R.id.detail_ui_pager);
        return viewGroup;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.oms_mmc_top_shadowview).setVisibility(View.GONE);

        // initData2 runs before setViewPager, so an adapter that a subclass sets on viewPager here
        // is already in place when the tabs are linked.
        initData2();

        tabLayout.setCustomTabView(R.layout.eightcharacters_bazi_tab_indicator, R.id.tv_tab_title);
        tabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.lingji_login_button2));
        tabLayout.setDistributeEvenly(true);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnPageChangeListener(new TabPageChangeListener(this));

        // 用户引导Dialog，只显示一次
        Boolean b = (Boolean) PrefsHelper.getPreference(this, BaziConstants.nextGuideKey, false);
        // The flag is stored right after show, not on dismissal, so the guide does not come back
        // even if the screen closes while the guide is open.
        if (!b) {
            new BaziGuideDialog(this).show();
            PrefsHelper.putPreference(this, BaziConstants.nextGuideKey, true);
        }
    }

    /**
     * onCreate中调用，初始化其他数据使用
     */
    protected abstract void initData2();

	/**
	 * Empty hook that is called with the new index on each page selection; subclasses override it
	 * to react.
	 */
	protected void onPageSelected(int position) {
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 分享当前页
        getMenuInflater().inflate(R.menu.eightcharacters_share_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean onSelected = true;
        final int id = item.getItemId();
        // The home (up) button acts like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.menu_share) {
            // Only the current page index travels in the event; whichever subscriber on the
            // default bus receives it decides what to share.
            EventBus.getDefault().post(new ShareEvent(viewPager.getCurrentItem()));
        } else {
            // Any other item goes to the superclass, and its result is returned unchanged.
            onSelected = super.onOptionsItemSelected(item);
        }
        return onSelected;
    }
}
