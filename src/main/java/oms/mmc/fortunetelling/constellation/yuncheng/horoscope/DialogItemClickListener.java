/*
 * Handles a row click in the constellation dialog. It passes the clicked position to the dialog's
 * listener as the constellation index, logs the click, then dismisses the dialog.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import android.view.View;
import android.widget.AdapterView;

import oms.mmc.util.DebugConfig;

final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    final ConstellationDialog dialog;

    DialogItemClickListener(ConstellationDialog dialog) {
        this.dialog = dialog;
    }

    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        ConstellationDialog localConstellationDialog = this.dialog;
        localConstellationDialog.listener.onConstellationSelected(paramInt);
        DebugConfig.log("=====onItemClick=====");
        this.dialog.dismiss();
    }
}
