/*
 * Unlock handler for CaiYunFenXiActivity: a click on the lock button or on the paid-content text
 * logs an unlock event and shows the chart builder's item dialog for a purchase built from the
 * activity's person, passing 3. Clicks on other views do nothing.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.stat.StatEvents;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.ChartBuilder;
import oms.mmc.lingji.plug.R;

final class CaiYunFenXiUnlockListener implements View.OnClickListener {
	final CaiYunFenXiActivity activity;

	CaiYunFenXiUnlockListener(CaiYunFenXiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		if (id == R.id.fufei_lock_btn || id == R.id.fufei_wenan) {
			MobclickAgent.onEvent(activity, StatEvents.UNLOCK_EVENT, StatEvents.UNLOCK_LABEL_CAIYUN);
			activity.chartBuilder.showItemDialog(activity, ChartBuilder.buildPurchase(activity.person), 3);
		}
	}
}
