/*
 * Handles a tap on the Huangdaxian card. It logs a fortunetelling_analyse event, then starts the
 * Huangdaxian MainActivity from the adapter's activity. Any exception from startActivity is only
 * logged, so a failed tap shows nothing.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.content.Intent;
import android.view.View;

import com.velviria.core.log.Logger;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.hexagramssign.huangdaxianlingqian.MainActivity;

/**
 * 黄大仙灵签监听
 *
 */

final class HuangdaxianClickListener implements View.OnClickListener {
	final HuangdaxianAdapter adapter;

	HuangdaxianClickListener(HuangdaxianAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(adapter.activity, "fortunetelling_analyse", "黄大仙灵签");
		Intent intent = new Intent(adapter.activity, MainActivity.class);
		try {
			adapter.activity.startActivity(intent);
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}
	}
}
