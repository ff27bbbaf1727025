/*
 * Runnable that picks the image mingdengImage shows and whether flowView is visible. With no user
 * god (id 0) it shows the default lamp. Otherwise it prefers the lamp saved under the lamp list id
 * preference and falls back to the recent-lamps query.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;

import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;
import oms.mmc.fortunetelling.pray.qifutai.resources.PreferenceHelper;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

final class LampRefreshTask implements Runnable {
	final MainQifuFragment fragment;
	LampRefreshTask(MainQifuFragment F){
		fragment = F;
	}
	@Override
	public final void run() {
		MainQifuFragment.showMingdengFlow(fragment);
		if (fragment.userGod.getId().longValue() == 0) {
			fragment.mingdengImage.setImageResource(R.drawable.lamp_default);
			// flowView may be null, so each visibility change is guarded.
			if(fragment.flowView != null){
				fragment.flowView.setVisibility(View.INVISIBLE);
			}
		} else {
			String lampListId = PreferenceHelper.getLampListId(BaseLingJiApplication.getContext());
			if (!StringUtils.isEmpty(lampListId)) {
				// If no lamp matches the saved id, neither the image nor flowView changes.
				UserLamp lamp = WishStore.getUserLampByListId(fragment.getActivity(), lampListId);
				if (lamp != null) {
					MainQifuFragment.showLampImage(fragment,lamp.getLamp_id());
					if(fragment.flowView != null){
						fragment.flowView.setVisibility(View.VISIBLE);
					}
				}
			} else {
				long time = Calendar.getInstance().getTimeInMillis();
				// Uses the last element of the lamps returned for the current time. An empty list
				// resets to the default lamp and hides flowView.
				List<UserLamp> lamps = WishStore.getRecentUserLamps(fragment.getActivity(), time);
				if (lamps.size() > 0) {
					UserLamp lamp = lamps.get(lamps.size() - 1);
					MainQifuFragment.showLampImage(fragment,lamp.getLamp_id());
					if(fragment.flowView != null){
						fragment.flowView.setVisibility(View.VISIBLE);
					}
				} else {
					fragment.mingdengImage.setImageResource(R.drawable.lamp_default);
					if(fragment.flowView != null){
						fragment.flowView.setVisibility(View.INVISIBLE);
					}
				}
			}
		}
	}
}
