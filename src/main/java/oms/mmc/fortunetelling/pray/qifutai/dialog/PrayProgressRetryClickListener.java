/*
 * Hands the dialog's second button to the main activity's pray-progress handler, then closes the
 * dialog; used after a completed wish when no god from the current position on is still due today.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.view.View;
import android.widget.Button;

import oms.mmc.fortunetelling.pray.qifutai.MainActivity;

final class PrayProgressRetryClickListener implements View.OnClickListener {

    final QiFuDayDialog host;
    final Button button;

    PrayProgressRetryClickListener(QiFuDayDialog qiFuDayDialog, Button dialogLastButton) {
        host = qiFuDayDialog;
        button = dialogLastButton;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = host.mainActivity;
        mainActivity.onPrayProgressClick(button);
        host.dismiss();
    }
}
