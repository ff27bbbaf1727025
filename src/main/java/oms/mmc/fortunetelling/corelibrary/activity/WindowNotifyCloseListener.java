/*
 * Closes the notification window by finishing WindowNotifyActivity, without acting on the
 * notification's action.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

final class WindowNotifyCloseListener implements View.OnClickListener {

    WindowNotifyCloseListener(WindowNotifyActivity context) {
        activity = context;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    final WindowNotifyActivity activity;
}
