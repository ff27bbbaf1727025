/*
 * Handles a tap on the Guanyin card's detail text in the same way as the card listener: it logs
 * the same analytics event and starts the same MainActivity. An exception from startActivity is
 * logged and otherwise ignored.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.content.Intent;
import android.view.View;

import com.velviria.core.log.Logger;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.hexagramssign.guanyinlingqian.MainActivity;

/**
 * 观音灵签监听
 *
 */

final class GuanyinDetailClickListener implements View.OnClickListener {
	final GuanyinAdapter adapter;

	GuanyinDetailClickListener(GuanyinAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(adapter.activity, "fortunetelling_analyse", "观音灵签");
		Intent intent = new Intent(adapter.activity, MainActivity.class);
		try {
			adapter.activity.startActivity(intent);
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}
	}
}
