/*
 * Pager adapter for the BaziXuetangActivity tabs: the titles go to the titled base adapter, and
 * BazixuetangFragmentFactory supplies each page's fragment by position, so title i and fragment i
 * make up the same page.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.TitledFragmentPagerAdapter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.BazixuetangFragmentFactory;

final class BaziXuetangPagerAdapter extends TitledFragmentPagerAdapter {
	final BaziXuetangActivity activity;

	BaziXuetangPagerAdapter(BaziXuetangActivity activity, FragmentManager fragmentManager, String[] titles) {
		super(fragmentManager, titles);
		this.activity = activity;
	}

	@Override
	public final Fragment getItem(int position) {
		return BazixuetangFragmentFactory.getFragment(position);
	}
}
