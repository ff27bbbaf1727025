/*
 * Supplies a ViewPager with one fragment per registered tab and tells the selected page's fragment
 * when it is chosen. addTab appends a PageInfo and refreshes the pager, getItem builds a fragment
 * from that entry's class, and onPageSelected looks up a fragment by the entry's tag and calls
 * onDone on it when it implements Callback. The pages list is the shared state, and its indices
 * are the pager positions.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

import oms.mmc.fortunetelling.baselibrary.callback.Callback;

@SuppressWarnings("ALL")
public final class FragmentTabAdapter extends FragmentPagerAdapter
        implements ViewPager.OnPageChangeListener {

    private Context context;
    /**
     * Public and mutable, and positions map straight to indices here, so entries added or removed
     * directly do not get the notifyDataSetChanged call that addTab makes.
     */
    public final ArrayList<PageInfo> pages;
    private FragmentManager fragmentManager;

    public FragmentTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        this.fragmentManager = fm;
        this.pages = new ArrayList<PageInfo>();
    }

    public final void addTab(String tag, Class<?> clss) {
        PageInfo info = new PageInfo(this, tag, clss);
        pages.add(info);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        PageInfo info = pages.get(position);
        // Fragment.instantiate builds the fragment by class name through its no-argument
        // constructor. The arguments are always null, because PageInfo's only constructor sets
        // them that way.
        return Fragment.instantiate(context, info.fragmentClass.getName(), info.arguments);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Runs only if this adapter is registered as the pager's page-change listener. A tag with
        // no fragment in the manager, or a fragment that is not a Callback, is silently ignored.
        String fragmentTag = pages.get(position).tag;
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment != null) {
            if (fragment instanceof Callback) {
                ((Callback) fragment).onDone();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
