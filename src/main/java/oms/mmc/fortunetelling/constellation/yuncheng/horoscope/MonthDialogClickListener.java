/*
 * Opens the constellation picker for the month fragment. The dialog is built on the first click
 * and stored in the fragment, so later clicks show the same dialog; selections go to the
 * fragment's constellationListener.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import android.view.View;

final class MonthDialogClickListener implements View.OnClickListener {
    final XingZuoMonthFragment fragment;

    MonthDialogClickListener(XingZuoMonthFragment f) {
        this.fragment = f;
    }

    public final void onClick(View paramView) {
        if (this.fragment.constellationDialog == null) {
            this.fragment.constellationDialog = new ConstellationDialog(this.fragment.getActivity(), this.fragment.constellationListener);
        }
        this.fragment.constellationDialog.show();
    }
}
