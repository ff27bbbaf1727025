/*
 * Opens a newly built constellation picker on every click and does not keep it. Selections go to
 * the tomorrow fragment's listener.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import android.view.View;

final class TomorrowDialogClickListener implements View.OnClickListener {
    final XingZuoTomorrowFragment fragment;

    TomorrowDialogClickListener(XingZuoTomorrowFragment f) {
        this.fragment = f;
    }

    public final void onClick(View paramView) {
        new ConstellationDialog(this.fragment.getActivity(), this.fragment.listener).show();
    }
}
