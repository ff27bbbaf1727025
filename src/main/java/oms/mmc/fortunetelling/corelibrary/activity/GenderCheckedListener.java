/*
 * Sets perfectionUserInfoActivity.sex from the checked radio button. The male button gives "0" and
 * the female button gives "1"; any other id leaves sex as it was.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.widget.RadioGroup;

import oms.mmc.fortunetelling.corelibrary.R;

final class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {

    GenderCheckedListener(perfectionUserInfoActivity context) {
        activity = context;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i) {
        if (i == R.id.lingji_user_male_rb)
            activity.sex = "0";
        else if (i == R.id.lingji_user_female_rb)
            activity.sex = "1";
    }

    final perfectionUserInfoActivity activity;
}
