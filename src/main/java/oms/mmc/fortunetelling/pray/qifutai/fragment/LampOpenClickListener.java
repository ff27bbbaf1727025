/*
 * Starts the lamp pay page for this lamp's list id with PAY_TYPE, expecting a result, and then
 * closes the lamp menu dialog. It makes the same pay call as LampDetailClickListener but belongs
 * to the menu dialog.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampNavigator;

final class LampOpenClickListener implements View.OnClickListener {
	final QifuMyMingDengFragment fragment;
	final UserLamp lamp;

	LampOpenClickListener(QifuMyMingDengFragment fragment, UserLamp lamp) {
		this.fragment = fragment;
		this.lamp = lamp;
	}

	@Override
	public final void onClick(View v) {

		LampNavigator.openPayPageForResult(fragment.getActivity(), QifuMyMingDengFragment.PAY_TYPE, lamp.getList_id());
		fragment.lampMenuDialog.dismiss();
	}
}
