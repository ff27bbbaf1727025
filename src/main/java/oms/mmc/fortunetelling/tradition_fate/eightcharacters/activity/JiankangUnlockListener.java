/*
 * Unlock handler for JiankangYangshengActivity: a click on the lock button or on the paid-content
 * text logs an unlock event. It builds a purchase from personMap, keeps it in the activity's cart
 * field and shows the item dialog with it, passing 1.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.stat.StatEvents;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.ChartBuilder;
import oms.mmc.lingji.plug.R;

final class JiankangUnlockListener implements View.OnClickListener {
	final JiankangYangshengActivity activity;

	JiankangUnlockListener(JiankangYangshengActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		if (id == R.id.fufei_lock_btn || id == R.id.fufei_wenan) {
			MobclickAgent.onEvent(activity, StatEvents.UNLOCK_EVENT, StatEvents.UNLOCK_LABEL_JIANKANG);
            // The purchase is rebuilt on every click, so it reflects personMap as it is at the
            // moment of the click.
            activity.cart = ChartBuilder.buildPurchase(activity.personMap);
            activity.chartBuilder.showItemDialog(activity, activity.cart, 1);
		}
	}
}
