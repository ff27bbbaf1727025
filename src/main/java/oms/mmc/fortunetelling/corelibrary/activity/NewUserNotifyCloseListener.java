/*
 * Closes the new-user notice when clicked and does nothing with the message it shows.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

final class NewUserNotifyCloseListener implements View.OnClickListener {

    final NewUserNotifyActivity activity;

    NewUserNotifyCloseListener(NewUserNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
