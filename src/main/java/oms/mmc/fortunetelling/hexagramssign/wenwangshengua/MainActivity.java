/*
 * Activity that hosts the wenwangshengua flow and returns a new EntryFragment from createFragment
 * on every call.
 */
package oms.mmc.fortunetelling.hexagramssign.wenwangshengua;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.hexagramssign.wenwangshengua.fragment.EntryFragment;

public class MainActivity extends FragmentDisplayActivity {
	@Override
	public final BaseFragment createFragment() {
		return new EntryFragment();
	}
}
