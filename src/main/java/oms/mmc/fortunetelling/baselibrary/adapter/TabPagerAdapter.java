/*
 * Pager adapter over an ordered list of tab descriptions; each page's fragment is created from its
 * class name and arguments when the pager asks for it. Page ids come from the tags.
 * getItemPosition returns POSITION_NONE, so every notifyDataSetChanged makes the pager drop its
 * current pages and rebuild them.
 */
package oms.mmc.fortunetelling.baselibrary.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private FragmentManager fragmentManager;

    public final ArrayList<FragmentInfo> fragments;

    public TabPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        this.fragmentManager = fm;
        fragments = new ArrayList<FragmentInfo>();
    }

    /**
     * Tabs appear in the order added; the refresh makes the pager pick up the new page at once.
     */
    public final void addTab(final String tag, final Class<?> clss, final Bundle args) {
        final FragmentInfo info = new FragmentInfo(tag, clss, args);
        fragments.add(info);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        final FragmentInfo info = fragments.get(position);
        return Fragment.instantiate(context, info.clazz.getName(), info.args);
    }

    /**
     * A page keeps the id its tag ends in ("android:switcher:<pager>:<id>"), so a page moved to
     * another position keeps its fragment and the page put in its place gets its own.
     */
    @Override
    public final long getItemId(int position) {
        String tag = fragments.get(position).tag;
        try {
            // Example: tag "android:switcher:7:3" has "3" after the last ':', so the id is 3. A
            // tag with no ':' is parsed whole; "home" fails to parse, and a null tag throws, so
            // both fall back to the position.
            return Long.parseLong(tag.substring(tag.lastIndexOf(':') + 1));
        } catch (RuntimeException e) {
            return position;
        }
    }

    @Override
    public final int getItemPosition(Object object) {
        return -2;
    }

    /**
     * Removes every page and refreshes the pager.
     */
    public final void clearTabs() {
        fragments.clear();
        notifyDataSetChanged();
    }
}
