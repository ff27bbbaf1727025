/*
 * Shows the hearts of one user-god record in two tabs. onCreate looks up the UserGod whose id
 * arrives as the "id" extra, then builds a pager with HeartsTaskFragment and HeartsStateFragment,
 * titled from the qifu_hearts_titile array. The fragments get no arguments, and userGod is public
 * so they can read it from the host. When no record is found, a toast is shown and finish() is
 * requested.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.tablayout.SlidingTabLayout;
import com.velviria.core.log.Logger;

import oms.mmc.fortunetelling.baselibrary.adapter.TabPagerAdapter;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.fragment.HeartsStateFragment;
import oms.mmc.fortunetelling.pray.qifutai.fragment.HeartsTaskFragment;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

public class GodHeartsActivity extends FragmentHostActivity {
	private ViewPager viewPager;
	private SlidingTabLayout tabLayout;
	/**
	 * Null when the "id" extra is missing or 0, or when WishStore has no record for that id.
	 */
	public UserGod userGod;


	@Override
	public void onTitleReady(TextView tv) {
		super.onTitleReady(tv);
		tv.setText(R.string.qifu_hearts);
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qifu_heart_tab_view_pager_layout);
		// Hiding the top shadow view is wrapped in try so that a failure, such as the view being
		// absent from this layout, is only logged.
		try {
			View shadow = findViewById(R.id.oms_mmc_top_shadowview);
			shadow.setVisibility(View.GONE);
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}
		viewPager = ( ViewPager ) findViewById(R.id.lingji_tab_common_viewpager);
		tabLayout = ( SlidingTabLayout ) findViewById(R.id.lingji_common_tablayout);
		long id = getIntent().getLongExtra("id", 0l);

		// An id of 0 is the default for a missing extra, so the store is not queried in that case.
		if (id != 0) {
			userGod = WishStore.getUserGod(this, id);
		}

		if (userGod == null) {
			Toast.makeText(this, R.string.qifu_god_heart_null, Toast.LENGTH_SHORT).show();
			finish();
		}

		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), this);
		adapter.addTab(pageTag(viewPager.getId(), 0), HeartsTaskFragment.class, null);
		adapter.addTab(pageTag(viewPager.getId(), 1), HeartsStateFragment.class, null);
		viewPager.setAdapter(adapter);
		tabLayout.setViewPager(viewPager, getResources().getStringArray(R.array.qifu_hearts_titile));
		// The offscreen limit equals the tab count (2 here), so neither tab's fragment is torn
		// down when the user switches tabs.
		viewPager.setOffscreenPageLimit(adapter.fragments.size());
	}

	/**
	 * Builds the tag format FragmentPagerAdapter uses; for example, view id 42 and index 1 give
	 * "android:switcher:42:1".
	 */
	private static String pageTag(int viewId, long index) {
		return "android:switcher:" + viewId + ":" + index;
	}
}
