/*
 * Supplies the name input fragment as the content of the shared fragment-display activity.
 */
package oms.mmc.fortunetelling.loverspair.namepair;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;

public class MainActivity extends FragmentDisplayActivity {

	@Override
	public final BaseFragment createFragment() {
		return new NamePairFragment();
	}
}
