/*
 * Handles a tap on the Guanyin card. It logs an analytics event under fortunetelling_analyse, then
 * starts the Guanyin MainActivity from the adapter's activity. If starting the activity throws,
 * the error is logged and the tap shows nothing.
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

final class GuanyinClickListener implements View.OnClickListener {
	final GuanyinAdapter adapter;

	GuanyinClickListener(GuanyinAdapter adapter) {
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
