/*
 * Lists gods in two category tabs and starts a new wish for the god the user picks. onCreate only
 * inflates the layout and posts GodListLoadListener 50 ms later. The static initViews and
 * initPages take the activity: they bind the pager, add two GodListFragmet tabs for categories 1
 * and 2, then pick a tab or open a god's intro dialog based on the launch extras. Choosing a god
 * in that dialog goes through GodListSelectListener to openMakeWish, which starts MakeWishActivity
 * with request 100; a result of 100 or 110 saves a new UserGod locally and closes this list.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.velviria.core.log.Logger;

import oms.mmc.fortunetelling.baselibrary.adapter.TabPagerAdapter;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.dialog.GodIntroDialog;
import oms.mmc.fortunetelling.pray.qifutai.fragment.GodListFragmet;
import oms.mmc.fortunetelling.pray.qifutai.resources.ScoreMapper;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

public class GodListActivity extends FragmentHostActivity {
	ViewPager viewPager;
	SlidingTabLayout tabLayout;
	/**
	 * Set by showGodDialog. The separate field dialog holds the instance passed to openMakeWish.
	 */
	GodIntroDialog godDialog;
	private Handler handler = new Handler();

	private GodIntroDialog dialog;

	@Override
	public void onTitleReady(TextView tv) {
		super.onTitleReady(tv);
		tv.setText(R.string.qifu_qingxian);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 100:
			// Only result codes 100 and 110 create a record. Any other result leaves the list open
			// and unchanged.
			if (resultCode == 100 || resultCode == 110) {
				long usergodId = data.getLongExtra("usergodId", 0l);
				int godId = data.getIntExtra("godId", -1);
				int wishId = data.getIntExtra("wishId", 0);
				// time is in seconds. The fourth constructor argument is set 86400 s (one day)
				// before it, and time itself fills two later positions.
				long time = System.currentTimeMillis() / 1000;
				UserGod userGod = new UserGod(usergodId, godId,0, time - 86400, wishId, 0, 0, 0, -1, 0l, -1, 0l, -1, 0l, 0, time,-1,time,-1,0l,-1,0l,0);
				// With no wish id, hearts start at the value mapped from code 0. With a wish id,
				// the value for code 1 is added on top.
				if (wishId == 0) {
					userGod.setHearts(ScoreMapper.mapCodeToValue(0));
				} else {
					userGod.setHearts(ScoreMapper.mapCodeToValue(0) + ScoreMapper.mapCodeToValue(1));
				}
				WishStore.saveUserGod(this, userGod);
				// Closing here sends the user back to whatever screen opened the god list.
				this.finish();
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qifu_gods_view_pager_layout);
		
		//隐藏View阴影
		try {
			View shadow = findViewById(R.id.oms_mmc_top_shadowview);
			shadow.setVisibility(View.GONE);
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}
		
		// Page setup runs in GodListLoadListener, posted on the main-thread handler, so viewPager
		// and tabLayout stay null until it runs.
		handler.postDelayed(new GodListLoadListener(this), 50);
	}

	private void showGodDialog(God god) {
		// Each call builds a new dialog. godAddListener is set after show() and bindGod, and
		// routes the add action back to this activity.
		godDialog = new GodIntroDialog(GodListActivity.this);
		godDialog.show();
		godDialog.bindGod(god);

		godDialog.godAddListener = new GodListSelectListener(this);
	}

	static void initViews(GodListActivity activity) {
		activity.viewPager = (ViewPager) activity.findViewById(R.id.lingji_tab_common_viewpager);
		activity.tabLayout = (SlidingTabLayout) activity.findViewById(R.id.lingji_common_tablayout);
	}

	static void initPages(GodListActivity activity) {
		TabPagerAdapter adapter = new TabPagerAdapter(activity.getSupportFragmentManager(), activity);
		Bundle bundle = new Bundle();
		bundle.putInt("category", 1);
		Bundle bundle1 = new Bundle();
		bundle1.putInt("category", 2);
		adapter.addTab(pageTag(activity.viewPager.getId(), 0), GodListFragmet.class, bundle);
		adapter.addTab(pageTag(activity.viewPager.getId(), 1), GodListFragmet.class, bundle1);
		activity.viewPager.setAdapter(adapter);
		activity.tabLayout.setViewPager(activity.viewPager, activity.getResources().getStringArray(R.array.qifu_god_category));
		// The offscreen limit equals the tab count, so both category pages stay alive.
		activity.viewPager.setOffscreenPageLimit(adapter.fragments.size());

		// 根据入口参数切换分类，或直接弹出指定神仙的介绍
		int newYearGodId = activity.getIntent().getIntExtra("qifu_newyear_id", -1);
		int newYearType = activity.getIntent().getIntExtra("qifu_newyear_type", -1);
		// Type 101 or 102 without a god id selects tab 0 or tab 1. Type 101 with a god id opens
		// that god's dialog on the current tab, and 102 with one moves to tab 1 first. Any other
		// type leaves the pager on its first tab.
		if (newYearType == 101 && newYearGodId == -1) {
			activity.viewPager.setCurrentItem(0);
		} else if (newYearType == 102 && newYearGodId == -1) {
			activity.viewPager.setCurrentItem(1);
		} else if (newYearType == 101) {
			activity.showGodDialog(WishStore.getGod(activity, newYearGodId));
		} else if (newYearType == 102) {
			activity.viewPager.setCurrentItem(1);
			activity.showGodDialog(WishStore.getGod(activity, newYearGodId));
		}
	}

	/**
	 * Remembers the dialog and dismisses it after the launch. The user-god id 0, wish id 0 and
	 * wish type 3 go to MakeWishActivity, and the result comes back to onActivityResult as request
	 * 100.
	 */
	public final void openMakeWish(int godId, GodIntroDialog dialog) {
		this.dialog = dialog;
		Intent i = new Intent(this, MakeWishActivity.class);
		i.putExtra("godId", godId);
		i.putExtra("usergodId", 0l);
		i.putExtra("wishId", 0);
		i.putExtra("wishType", 3);
		startActivityForResult(i, 100);
		this.dialog.dismiss();
	}

	private static String pageTag(int viewId, long index) {
		return "android:switcher:" + viewId + ":" + index;
	}

}
