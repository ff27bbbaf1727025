/*
 * Keeps the activity's selectedIndex in step with the radio group. The first button sets 1 and the
 * second sets 0; any other id leaves the value as it was. AddPersonClickListener stores this value
 * with the new person.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.widget.RadioGroup;

import oms.mmc.lingji.plug.R;

final class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final PersonManagerActivity activity;

	GenderCheckedListener(PersonManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		if (checkedId == R.id.lingji_userinfo_dialog_rb1) {
			activity.selectedIndex = 1;
		} else if (checkedId == R.id.lingji_userinfo_dialog_rb2) {
			activity.selectedIndex = 0;
		}
	}
}
