/*
 * Supplies a new IndexFragment as the fragment that FragmentDisplayActivity displays, so the flow
 * starts at the index screen.
 */
package oms.mmc.fortunetelling.divination.zhugecezi;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.divination.zhugecezi.fragment.IndexFragment;

public class MainActivity extends FragmentDisplayActivity {
	@Override
	public final BaseFragment createFragment() {
		return new IndexFragment();
	}
}
