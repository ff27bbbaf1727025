/*
 * Binds a lamp chosen from the menu. It stores the lamp's list id as show_lamp_list_id in default
 * shared preferences, closes the menu dialog, broadcasts the bind action and then selects the lamp
 * in the fragment.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.preference.PreferenceManager;
import android.view.View;

import oms.mmc.fortunetelling.baselibrary.pay.BroadcastHelper;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;

final class LampBindClickListener implements View.OnClickListener {
	final QifuMyMingDengFragment fragment;
	final UserLamp lamp;

	LampBindClickListener(QifuMyMingDengFragment fragment, UserLamp lamp) {
		this.fragment = fragment;
		this.lamp = lamp;
	}

	@Override
	public final void onClick(View v) {
		PreferenceManager.getDefaultSharedPreferences(fragment.getActivity())
			.edit().putString("show_lamp_list_id", lamp.getList_id()).apply();
		fragment.lampMenuDialog.dismiss();
		BroadcastHelper.sendBroadcast(fragment.getActivity(), "action_qifutai_mingdeng_god_bind");
		fragment.selectLamp(lamp);
	
	}
}
