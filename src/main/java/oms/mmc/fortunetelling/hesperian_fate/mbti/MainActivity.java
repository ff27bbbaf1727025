/*
 * Entry activity whose createFragment supplies a new IndexFragment, the MBTI home page, as the
 * fragment the base display activity shows.
 */
package oms.mmc.fortunetelling.hesperian_fate.mbti;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.hesperian_fate.mbti.fragment.IndexFragment;

public class MainActivity extends FragmentDisplayActivity {

	@Override
	public final BaseFragment createFragment() {
		return new IndexFragment();
	}

}
