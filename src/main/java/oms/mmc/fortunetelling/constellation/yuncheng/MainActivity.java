package oms.mmc.fortunetelling.constellation.yuncheng;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.constellation.yuncheng.horoscope.HoroscopeTabsFragment;

/**
 * 星座运势的入口：今日、明日、本周、本月四页。
 */
public class MainActivity extends FragmentDisplayActivity {

	@Override
	public final BaseFragment createFragment() {
		return new HoroscopeTabsFragment();
	}
}
