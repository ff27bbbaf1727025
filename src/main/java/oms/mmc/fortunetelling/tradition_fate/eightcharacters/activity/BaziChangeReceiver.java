/*
 * Forwards the bazi-change broadcast to the owning BaseDrawerActivity's onBaziChanged. The action
 * is checked again in onReceive, so any other action delivered here is ignored.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BaziChangeReceiver extends BroadcastReceiver {
	final BaseDrawerActivity activity;

	BaziChangeReceiver(BaseDrawerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("oms.mmc.fortunetelling.fate.baziyunshi.action.change.bazi")) {
			activity.onBaziChanged();
		}
	}
}
