/*
 * Drives the main screen's ViewPager. addTab appends TabInfo entries (a tag plus a fragment
 * class), getCount follows the list size, and getItem builds a fragment from the class at a
 * position. As the page-change listener, onPageSelected reads and writes MainActivity's fields
 * directly to sync the tab bar, the launch popup, the share icon, two first-run guide overlays and
 * analytics events. Which analytics and share visibility apply at positions 2 and 3 depends on
 * whether exactly five tabs were added. After the UI updates, the fragment found under the
 * selected tab's tag is notified through Callback.onDone() if it implements Callback.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.callback.Callback;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.corelibrary.core.SchemeRouter;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;

public final class MainPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    
    /**
     * The FragmentManager given to super is also kept so onPageSelected can look up a page's
     * fragment by tag; the tab list starts empty, so getCount returns 0 until addTab is called.
     */
    public MainPagerAdapter(MainActivity activity, FragmentManager fm, Context ctx) {
        super(fm);
        this.mainActivity = activity;
        context = ctx;
        fragmentManager = fm;
        tabs = new ArrayList<TabInfo>();
    }

    @Override
    public final void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    /**
     * Adds a tab and refreshes the pager with notifyDataSetChanged(). Tags must stay unique because getTabTag is used
     * to look fragments up.
     */
    public final void addTab(String string, Class<?> class1) {
        // TabInfo always sets args to null, so fragments built from this entry get no arguments
        // Bundle.
        TabInfo tagInfo = new TabInfo(this, string, class1);
        tabs.add(tagInfo);
        notifyDataSetChanged();
    }

    // Syncs the tab bar, guides and analytics with the newly selected page
    @Override
    public final void onPageSelected(int position) {
        // Mirrors the pager position onto the tab bar, so a swipe also moves the tab highlight.
        mainActivity.tabLayout.setCurrentTab(position);
        if (mainActivity.checkOnPageSwitch) {
            // While checkOnPageSwitch is true, every page switch asks the share launch manager for
            // its popup, each time with a new SchemeRouter.
            mainActivity.shareLaunchManager.showLaunchPopup(mainActivity, 2, true, new SchemeRouter());
        }

        if (position == 0) {
            MobclickAgent.onEvent(context, AnalyticsEventKeys.tapFortunetelling);
            MobclickAgent.onEvent(context, AnalyticsEventKeys.tapPrefix, AnalyticsEventKeys.labelFortunetelling);
            mainActivity.topUserView.setShareVisibility(View.GONE);
            // The yuncheng guide is retired for good as soon as at least one user god exists: the
            // overlay is hidden, its preference set to false and the flag cleared, so later visits
            // take the else branch below.
            if (mainActivity.showYunchengGuide) {
                if (WishStore.getAllUserGods(mainActivity).size() > 0) {
                    mainActivity.yunchengGuideLayout.setVisibility(View.GONE);
                    GenericPrefs.putPreference(context, "lingji_yuncheng_yindao", false);
                    mainActivity.showYunchengGuide = false;
                } else {
                    mainActivity.yunchengGuideLayout.setVisibility(View.VISIBLE);
                    // Each visit to page 0 while the guide is still shown sets a new listener,
                    // replacing the previous one.
                    mainActivity.yunchengGuideLayout.setOnClickListener(new YunchengHintClickListener(this));
                }
            } else {
                mainActivity.yunchengGuideLayout.setVisibility(View.GONE);
            }

        } else if (position == 1) {
            MobclickAgent.onEvent(context, AnalyticsEventKeys.tapDivination);
            MobclickAgent.onEvent(context, AnalyticsEventKeys.tapPrefix, AnalyticsEventKeys.labelDivination);
            mainActivity.topUserView.setShareVisibility(View.GONE);
            // Unlike page 0, the mingli guide has no extra condition: it shows on every visit
            // until a tap on it clears showMingliGuide.
            if (mainActivity.showMingliGuide) {
                mainActivity.mingliGuideLayout.setVisibility(View.VISIBLE);
                mainActivity.mingliGuideLayout.setOnClickListener(new MingliHintClickListener(this));
            } else {
                mainActivity.mingliGuideLayout.setVisibility(View.GONE);
            }
        } else if (position == 3) {
            // With exactly five tabs, index 3 counts as the web tab and shows the share icon; with
            // any other count it is logged as the Me tab. Example: five tabs and position 3 log
            // tapWebTab.
            if (tabs.size() == 5) {
                MobclickAgent.onEvent(context, AnalyticsEventKeys.tapWebTab);
                MobclickAgent.onEvent(context, AnalyticsEventKeys.tapPrefix, AnalyticsEventKeys.labelWebTab);
                mainActivity.topUserView.setShareVisibility(View.VISIBLE);
            } else {
                MobclickAgent.onEvent(context, AnalyticsEventKeys.tapMe);
                MobclickAgent.onEvent(context, AnalyticsEventKeys.tapPrefix, AnalyticsEventKeys.labelMe);
                mainActivity.topUserView.setShareVisibility(View.GONE);
            }
        } else if (position == 2) {
            // Mirror of the position 3 case: with other than five tabs, index 2 is logged as the
            // web tab and shows share; with five tabs it calls tabProvider.onTabClick and hides
            // share without logging.
            if (tabs.size() != 5) {
                MobclickAgent.onEvent(context, AnalyticsEventKeys.tapWebTab);
                MobclickAgent.onEvent(context, AnalyticsEventKeys.tapPrefix, AnalyticsEventKeys.labelWebTab);
                mainActivity.topUserView.setShareVisibility(View.VISIBLE);
            } else {
                mainActivity.tabProvider.onTabClick(mainActivity);
                mainActivity.topUserView.setShareVisibility(View.GONE);
            }
        } else {
            // Any other position, such as 4, only hides the share icon and logs nothing.
            mainActivity.topUserView.setShareVisibility(View.GONE);
        }

        // If no fragment is registered under this tab's tag, or it does not implement Callback, no
        // page is notified.
        Fragment sf = fragmentManager.findFragmentByTag(getTabTag(position));
        if (sf != null && sf instanceof Callback) {
            ((Callback) sf).onDone();
        }
    }

    @Override
    public final int getCount() {
        return tabs.size();
    }

    @Override
    public final Fragment getItem(int pos) {
        TabInfo info = tabs.get(pos);
        // A new instance is created by class name on each call; the adapter itself keeps no
        // reference to the fragments it returns.
        return Fragment.instantiate(context, info.clazz.getName(), info.args);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1.
     */
    public final String getTabTag(int position) {
        TabInfo info = tabs.get(position);
        return info.tag;
    }

    final MainActivity mainActivity;
    /**
     * Read by the guide hint click listeners, which write their preference flags through this
     * context.
     */
    Context context;
    FragmentManager fragmentManager;
    final ArrayList<TabInfo> tabs;
}
