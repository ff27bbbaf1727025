package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.os.Bundle;

import oms.mmc.fortunetelling.pray.qifutai.fragment.QifuMingDengZuoFragment;

/**
 * 明灯页稍后的初始化：在"我的明灯"前加上本大仙的灯座页，接上标签栏，开始飘动的灯影。
 */
final class MingDengInitTask implements Runnable {
	final QiFuMingDengActivity activity;

	MingDengInitTask(QiFuMingDengActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.isFinishing()) {
			return;
		}
		Bundle bundle0 = new Bundle();
		bundle0.putInt("type", 0);
		activity.pagerAdapter.addTab(QiFuMingDengActivity.pageTag(activity.viewPager.getId(), 0), QifuMingDengZuoFragment.class, bundle0);
		// 灯座页排在第一
		java.util.Collections.rotate(activity.pagerAdapter.fragments, 1);
		activity.pagerAdapter.notifyDataSetChanged();
		activity.tabLayout.setViewPager(activity.viewPager, activity.tabTitles);
		QiFuMingDengActivity.startShapeFlow(activity);
	}
}
