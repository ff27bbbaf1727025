/*
 * Hosts the fate pages in a tab pager. initData loads the tab titles from a string array, and
 * initData2 builds the pager adapter with them and opens the first tab. On each page switch, the
 * fragment for that position is fetched from FragmentFactory and refreshed. The factory's static
 * cache is cleared both on back and on destroy.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.os.Bundle;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.FragmentFactory;
import oms.mmc.lingji.plug.R;

public class BaziMingyunActivity extends TabPagerActivity {

	private String[] titles;

	@Override
	protected final void onPageSelected(int position) {
		super.onPageSelected(position);
		// The fragment is refreshed on every selection, not only the first, so returning to a tab
		// reloads it.
		FragmentFactory.getFragment(position).refresh();
	}

	@Override
	protected final void onTitleReady(TextView titleView) {
		String title = BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_bazi_mingyun);
		titleView.setText(title);
	}

	@Override
	protected final void initData() {
		super.initData();
		// 初始化各栏目的标题
		titles = getResources().getStringArray(R.array.eightcharacters_bzmy_title);
	}

	@Override
	protected final void initData2() {
		// 设置Adapter
		viewPager.setAdapter(new BaziMingyunPagerAdapter(this, getSupportFragmentManager(), titles));
		viewPager.setCurrentItem(0);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		FragmentFactory.clearCache();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		FragmentFactory.clearCache();
	}
}
