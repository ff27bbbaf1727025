/*
 * Activity that shows a new JiriChaxunFragment as its content through FragmentDisplayActivity's
 * createFragment hook.
 */
package oms.mmc.fortunetelling.tools.zeri;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.tools.zeri.fragment.JiriChaxunFragment;

/**
 * @description 择日首页
 */
public class MainActivity extends FragmentDisplayActivity {
	@Override
	public final BaseFragment createFragment() {
		return new JiriChaxunFragment();
	}

}
