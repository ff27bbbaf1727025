/*
 * Base pager adapter that takes its page count and titles from a name array; returning -2, which
 * is PagerAdapter.POSITION_NONE, makes every page be recreated on notifyDataSetChanged.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public abstract class TitledFragmentPagerAdapter extends FragmentStatePagerAdapter {

	private String[] names;

	public TitledFragmentPagerAdapter(FragmentManager fragmentManager, String[] names) {
		super(fragmentManager);
		this.names = names;
	}

	@Override
	public final int getCount() {
		return names.length;
	}

	@Override
	public final int getItemPosition(Object object) {
		return -2;
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		return names[position];
	}
}
