package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

import oms.mmc.fortunetelling.corelibrary.R;

/**
 * When a birth time has been chosen, it submits the info and then leaves the screen unless it is
 * already finishing.
 */
final class BirthTimeClickListener implements View.OnClickListener {

    BirthTimeClickListener(perfectionUserInfoActivity context) {
        activity = context;
    }

    @Override
    public final void onClick(View view) {
        if (activity.birthChosen) {
            activity.submitUserInfo();
            if (!activity.isFinishing()) {
                activity.onBackPressed();
            }
        } else {
            activity.showToast(R.string.lingji_user_modify_birthtime_choose);
            return;
        }
    }

    final perfectionUserInfoActivity activity;
}
