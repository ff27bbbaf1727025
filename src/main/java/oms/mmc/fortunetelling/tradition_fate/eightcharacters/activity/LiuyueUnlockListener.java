/*
 * Unlock handler for LiuyueYunchengActivity: a click on the lock button or on the paid-content
 * text logs an unlock event. It rebuilds the purchase from personMap into the activity's
 * personStatus field, then shows fufeiManager's month dialog with that purchase and the activity's
 * currentLunar.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.stat.StatEvents;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.ChartBuilder;
import oms.mmc.lingji.plug.R;

final class LiuyueUnlockListener implements View.OnClickListener {
	final LiuyueYunchengActivity activity;

	LiuyueUnlockListener(LiuyueYunchengActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		if (id == R.id.fufei_lock_btn || id == R.id.fufei_wenan) {
			MobclickAgent.onEvent(activity, StatEvents.UNLOCK_EVENT, StatEvents.UNLOCK_LABEL_LIUYUE);
            activity.personStatus = ChartBuilder.buildPurchase(activity.personMap);
            // This uses fufeiManager instead of chartBuilder, unlike the other unlock listeners,
            // and passes currentLunar as it is at the time of the click.
            activity.fufeiManager.showLiuyueDialog(activity, activity.personStatus, activity.currentLunar);
		}
	}
}
