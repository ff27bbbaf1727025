/*
 * Opens a ConstellationDialog on click, passing the fragment's constellationListener so a choice
 * in the dialog is reported through it.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import android.view.View;

final class WeekDialogClickListener implements View.OnClickListener {
    final XingZuoWeekFragment fragment;

    WeekDialogClickListener(XingZuoWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        new ConstellationDialog(this.fragment.getActivity(), this.fragment.constellationListener).show();
    }
}
