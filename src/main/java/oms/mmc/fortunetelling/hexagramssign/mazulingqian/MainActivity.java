/*
 * Activity that hosts the entry screen of this package: createFragment hands the base display
 * activity a new EntryFragment on every call.
 */
package oms.mmc.fortunetelling.hexagramssign.mazulingqian;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.hexagramssign.mazulingqian.fragment.EntryFragment;

public class MainActivity extends FragmentDisplayActivity {
	/**
	 * 创建此Activity显示的Fragment
	 * 
	 * @return 当前界面所对应的Fragment
	 */
	@Override
	public final BaseFragment createFragment() {
		return new EntryFragment();
	}

}
