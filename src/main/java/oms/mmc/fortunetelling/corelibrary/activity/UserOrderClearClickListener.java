/*
 * Marks orders as synced in ScorePrefs without sending any sync request, then dismisses the login
 * tips dialog.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs;

final class UserOrderClearClickListener implements View.OnClickListener {

    final UserOrderAcitvity activity;

    UserOrderClearClickListener(UserOrderAcitvity acitvity) {
        activity = acitvity;
    }

    @Override
    public final void onClick(View v) {
        ScorePrefs.markOrderSynced(activity);
        activity.loginTipsDialog.dismiss();
    }
}
