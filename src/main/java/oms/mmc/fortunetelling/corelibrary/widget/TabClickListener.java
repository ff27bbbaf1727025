/*
 * Handles a tab click: moves the owner's ViewPager with smooth scrolling to the page for this tab,
 * logs an analytics event naming the tab position, then makes this tab the only checked entry in
 * the adapter's checkedStates and redraws.
 */
package oms.mmc.fortunetelling.corelibrary.widget;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

final class TabClickListener implements View.OnClickListener {
	final TabAdapter adapter;
	final int position;
	final TabViewHolder holder;

	TabClickListener(TabAdapter adapter, int position, TabViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		adapter.owner.viewPager.setCurrentItem(DoubleSlidingTabLayout.toPageIndex(position), true);
		MobclickAgent.onEvent(BaseLingJiApplication.getContext(), AnalyticsEventKeys.mingliBaokuCategoryClick, "点击第" + position + "个tab");
		
		for (String key : adapter.checkedStates.keySet()) {
			adapter.checkedStates.put(key, false);
		}
		// The radio's current checked state is stored, and the click has already toggled it on by
		// the time this listener runs.
		adapter.checkedStates.put(String.valueOf(position), this.holder.radio.isChecked());
		adapter.notifyDataSetChanged();
	}
}
