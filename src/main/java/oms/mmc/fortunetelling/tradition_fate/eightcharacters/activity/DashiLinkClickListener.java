/*
 * Opens WebActivity from BaziMingjiaActivity on any click, passing two string resources, one read
 * through the application's resources and one through the activity. The clicked view is not
 * checked.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.lingji.plug.R;

final class DashiLinkClickListener implements View.OnClickListener {
	final BaziMingjiaActivity activity;

	DashiLinkClickListener(BaziMingjiaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		WebActivity.start(activity,
				BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_zixun_dashi),
				activity.getString(R.string.dashi_qinsuanL));
	}
}
