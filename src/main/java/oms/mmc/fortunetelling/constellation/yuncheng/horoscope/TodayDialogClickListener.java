/*
 * Opens the constellation picker for the today fragment. The dialog is created once and kept in
 * the fragment for reuse on later clicks; picks are reported to the fragment's listener field.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import android.view.View;

final class TodayDialogClickListener implements View.OnClickListener {
    final XingZuoTodayFragment fragment;

    TodayDialogClickListener(XingZuoTodayFragment f) {
        this.fragment = f;
    }

    public final void onClick(View paramView) {
        if (this.fragment.constellationDialog == null) {
            this.fragment.constellationDialog = new ConstellationDialog(this.fragment.getActivity(), this.fragment.listener);
        }
        this.fragment.constellationDialog.show();
    }
}
