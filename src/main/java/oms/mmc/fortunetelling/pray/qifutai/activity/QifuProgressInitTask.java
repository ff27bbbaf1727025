/*
 * Builds the wish progress screen's two-tab pager and may show a first-visit guide. It finds the
 * tab strip and pager, registers an unfinished-wish fragment and a completed-wish fragment on a
 * FragmentTabAdapter, and binds the adapter to the pager and the tab titles. It then shows the
 * guide while the stored flag is still true.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import com.flyco.tablayout.SlidingTabLayout;

import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.baselibrary.widget.FirstInCallPagerChangeViewPager;
import oms.mmc.fortunetelling.pray.qifutai.adapter.FragmentTabAdapter;
import oms.mmc.fortunetelling.pray.qifutai.fragment.WishCompletedFragment;
import oms.mmc.fortunetelling.pray.qifutai.fragment.WishUnfinishedFragment;
import oms.mmc.lingji.plug.R;

final class QifuProgressInitTask implements Runnable {
    final QifuProgressActivity activity;

    QifuProgressInitTask(QifuProgressActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        activity.tabLayout = (SlidingTabLayout) activity.findViewById(R.id.qifu_wish_tab);
        activity.viewPager = (FirstInCallPagerChangeViewPager) activity.findViewById(R.id.view_pager_qifu_progress);
        activity.adapter = new FragmentTabAdapter(activity.getSupportFragmentManager(), activity);
        // Fragment names are built from the pager id and the page index, 0 for the first tab and 1
        // for the second, in the same order the tabs are added.
        activity.adapter.addTab(QifuProgressActivity.makeFragmentName(activity.viewPager.getId(), 0L), WishUnfinishedFragment.class);
        activity.adapter.addTab(QifuProgressActivity.makeFragmentName(activity.viewPager.getId(), 1L), WishCompletedFragment.class);
        activity.viewPager.setAdapter(activity.adapter);
        // The off-screen limit is the adapter's page count, so each page stays loaded when the
        // user swipes away from it.
        activity.viewPager.setOffscreenPageLimit(activity.adapter.pages.size());
        // The adapter also acts as the pager's page change listener.
        activity.viewPager.addOnPageChangeListener(activity.adapter);
        activity.tabLayout.setViewPager(activity.viewPager, activity.getResources().getStringArray(R.array.qifu_wish_titile));
        // The default is true, so the guide keeps showing until false is written, as
        // QifuProgressDismissCallback does on dismiss.
        if (((Boolean) GenericPrefs.getPreference(activity, "SHOW_PROGRESS_YINDAO_KEY", Boolean.TRUE)).booleanValue()) {
            activity.showProgressGuide();
        }
    }
}
