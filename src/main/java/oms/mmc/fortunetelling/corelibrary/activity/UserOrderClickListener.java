/*
 * Opens the order screen's menu when clicked, using the activity it holds.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

final class UserOrderClickListener implements View.OnClickListener {

    final UserOrderAcitvity activity;

    UserOrderClickListener(UserOrderAcitvity acitvity) {
        activity = acitvity;
    }

    @Override
    public final void onClick(View v) {
        UserOrderAcitvity.showMenu(activity);
    }
}
