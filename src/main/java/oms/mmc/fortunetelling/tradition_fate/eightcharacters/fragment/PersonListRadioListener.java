/*
 * Maps the radio buttons rb1 and rb2 onto the fragment's calendarType field: rb1 sets 1, rb2 sets
 * 0, and any other id leaves it unchanged.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.widget.RadioGroup;

import oms.mmc.lingji.plug.R;

final class PersonListRadioListener implements RadioGroup.OnCheckedChangeListener {
    final PersonListMainFragment fragment;
    PersonListRadioListener(PersonListMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.lingji_userinfo_dialog_rb1) {
            fragment.calendarType = 1;
        } else if (checkedId == R.id.lingji_userinfo_dialog_rb2) {
            fragment.calendarType = 0;
        }
    }
}
