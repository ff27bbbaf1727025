/*
 * Serves fragment pages to a ViewPager and also handles that pager's page changes. addPage appends
 * a record, and getCount and getItem read the list, instantiating each fragment by class name. On
 * selection, the record's name is used as a tag to find the page's live fragment in the manager
 * and call onDone if it implements Callback.
 */
package oms.mmc.vippackage.tabs;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

import oms.mmc.fortunetelling.baselibrary.callback.Callback;

public final class ZiWeiPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    private Context context;
    private FragmentManager fragmentManager;

    final ArrayList<ZiWeiPageInfo> pages;

    public ZiWeiPagerAdapter(FragmentManager fm, Context pContext) {
        super(fm);

        context = pContext;
        fragmentManager = fm;
        pages = new ArrayList<>();
    }

    public final void addPage(String name, Class<?> clazz) {
        ZiWeiPageInfo info = new ZiWeiPageInfo(name, clazz);
        pages.add(info);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return pages.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // Positions outside the list throw IndexOutOfBoundsException. The fragment class must have
        // a public no-argument constructor, and it receives no arguments because args is null.
        ZiWeiPageInfo info = pages.get(position);
        return Fragment.instantiate(context, info.clazz.getName(), info.args);
    }

    // Notifies the fragment of the page that became selected.
    @Override
    public final void onPageSelected(int position) {
        // Nothing is found, and so nothing is notified, unless the name equals the pager's tag for
        // this position and that fragment is already in the manager.
        Fragment viewPageFragment = fragmentManager.findFragmentByTag(pages.get(position).name);
        if (viewPageFragment != null && viewPageFragment instanceof Callback) {
            ((Callback) viewPageFragment).onDone();
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageScrollStateChanged(int position) {

    }
}
