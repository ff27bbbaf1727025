/*
 * Hands the dialog's main button to the main activity's pray-progress handler, then closes the
 * dialog; used on ordinary days when no god from the current position on is still due today.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.view.View;
import android.widget.Button;

import oms.mmc.fortunetelling.pray.qifutai.MainActivity;

final class PrayProgressClickListener implements View.OnClickListener {

    final QiFuDayDialog host;
    final Button button;

    PrayProgressClickListener(QiFuDayDialog qiFuDayDialog, Button dialogButton) {
        host = qiFuDayDialog;
        button = dialogButton;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = host.mainActivity;
        mainActivity.onPrayProgressClick(button);
        host.dismiss();
    }
}
