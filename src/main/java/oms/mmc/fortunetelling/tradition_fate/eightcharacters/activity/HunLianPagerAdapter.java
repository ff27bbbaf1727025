/*
 * Pager adapter for the HunLianJianYiActivity tabs: the titles go to the titled base adapter, and
 * HunLianFragmentCache supplies the fragment for each position, so title i and fragment i make up
 * the same page.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.TitledFragmentPagerAdapter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.HunLianFragmentCache;

final class HunLianPagerAdapter extends TitledFragmentPagerAdapter {
	final HunLianJianYiActivity activity;

	HunLianPagerAdapter(HunLianJianYiActivity activity, FragmentManager fragmentManager, String[] titles) {
		super(fragmentManager, titles);
		this.activity = activity;
	}

	@Override
	public final Fragment getItem(int i) {
		return HunLianFragmentCache.getFragment(i);
	}
}
