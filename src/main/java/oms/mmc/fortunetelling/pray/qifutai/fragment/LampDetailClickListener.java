/*
 * Opens the pay page for this lamp's list id with the fragment's PAY_TYPE, expecting a result, and
 * then closes the confirm dialog.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampNavigator;

final class LampDetailClickListener implements View.OnClickListener {
	final QifuMyMingDengFragment fragment;
	final UserLamp lamp;

	LampDetailClickListener(QifuMyMingDengFragment fragment, UserLamp lamp) {
		this.fragment = fragment;
		this.lamp = lamp;
	}

	@Override
	public final void onClick(View v) {

		LampNavigator.openPayPageForResult(fragment.getActivity(), QifuMyMingDengFragment.PAY_TYPE, lamp.getList_id());
		// Unlike LampOpenClickListener, this listener closes the confirm dialog, not the menu
		// dialog.
		fragment.lampConfirmDialog.dismiss();


	}
}
