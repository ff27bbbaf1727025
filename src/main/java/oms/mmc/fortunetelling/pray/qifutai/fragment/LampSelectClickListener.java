/*
 * Closes the lamp confirm dialog first, then makes the given lamp the fragment's selected one
 * through selectLamp.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;

final class LampSelectClickListener implements View.OnClickListener {
	final QifuMyMingDengFragment fragment;
	final UserLamp lamp;

	LampSelectClickListener(QifuMyMingDengFragment fragment, UserLamp lamp) {
		this.fragment = fragment;
		this.lamp = lamp;
	}

	@Override
	public final void onClick(View v) {
		fragment.lampConfirmDialog.dismiss();
		fragment.selectLamp(lamp);
	}
}
