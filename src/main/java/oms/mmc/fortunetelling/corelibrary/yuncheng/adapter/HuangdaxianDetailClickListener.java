/*
 * Handles a tap on the Huangdaxian card's detail text. It sends the same analytics event as the
 * card listener and starts the same Huangdaxian MainActivity. An exception from startActivity is
 * logged and otherwise dropped.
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

final class HuangdaxianDetailClickListener implements View.OnClickListener {
	final HuangdaxianAdapter adapter;

	HuangdaxianDetailClickListener(HuangdaxianAdapter adapter) {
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
