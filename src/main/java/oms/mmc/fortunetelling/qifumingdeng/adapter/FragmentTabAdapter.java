/*
 * Supplies fragments and their titles to a ViewPager through FragmentStatePagerAdapter.
 * addFragment appends to two parallel lists, so index i of each belongs to page i. The page count
 * is the fragment list size, and the pager reads it when the adapter is attached.
 */
package oms.mmc.fortunetelling.qifumingdeng.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class FragmentTabAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public final void addFragment(String title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public final Fragment getItem(int position) {
        // Returns the stored instance for that page rather than creating a new fragment.
        return fragments.get(position);
    }
}
