/*
 * Checks the birth time before submitting perfectionUserInfoActivity's data. A birth time later
 * than tempCalendar is refused with a toast. A birth time not yet chosen prompts the user to
 * choose one.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

import oms.mmc.fortunetelling.corelibrary.R;

final class BirthTimeSubmitListener implements View.OnClickListener {

    BirthTimeSubmitListener(perfectionUserInfoActivity context) {
        activity = context;
    }

    @Override
    public final void onClick(View view) {
        // The later-than check runs first, so a late time is refused even when one has been
        // chosen.
        if (activity.birthCalendar.getTimeInMillis() > activity.tempCalendar.getTimeInMillis()) {
            activity.showToast(R.string.lingji_user_modify_birthtime_out);
        } else if (activity.birthChosen) {
            activity.submitUserInfo();
        } else {
            activity.showToast(R.string.lingji_user_modify_birthtime_choose);
            return;
        }
    }

    final perfectionUserInfoActivity activity;
}
