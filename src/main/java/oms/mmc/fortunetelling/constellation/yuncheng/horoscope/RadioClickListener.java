/*
 * Handles a click on a row's radio button the same way as a row click. It reports the row position
 * captured when the row was built to the dialog's listener, then dismisses the dialog.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import android.view.View;

final class RadioClickListener implements View.OnClickListener {
    final ConstellationListAdapter adapter;
    final int position;

    RadioClickListener(ConstellationListAdapter paramConstellationListAdapter, int paramInt) {
        this.adapter = paramConstellationListAdapter;
        this.position = paramInt;
    }

    public final void onClick(View paramView) {
        ConstellationDialog localConstellationDialog = this.adapter.dialog;
        localConstellationDialog.listener.onConstellationSelected(this.position);
        this.adapter.dialog.dismiss();
    }
}
