/*
 * On a tap of the rating button, it sets the rating flag through ChannelUtils, stores a start time
 * in RatingPrefs, and logs a fortunetelling_analyse event. It starts no screen itself.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.util.ChannelUtils;
import oms.mmc.fortunetelling.baselibrary.util.RatingPrefs;

final class PingjiaClickListener implements View.OnClickListener {
	final PingjiaAdapter adapter;

	PingjiaClickListener(PingjiaAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		ChannelUtils.setPinFenFlag(adapter.activity);
		RatingPrefs.setStartTime(adapter.activity);
		MobclickAgent.onEvent(adapter.activity, "fortunetelling_analyse", "给好评");
	}
}
