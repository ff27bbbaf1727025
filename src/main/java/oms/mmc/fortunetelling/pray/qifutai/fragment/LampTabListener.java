/*
 * Moves the hosting lamp activity's pager to its second page, with a smooth scroll, when the view
 * is clicked.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.activity.QiFuMingDengActivity;

final class LampTabListener implements View.OnClickListener {
    final QifuMingDengZuoFragment fragment;

    LampTabListener(QifuMingDengZuoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        QiFuMingDengActivity activity = fragment.activity;
        // The pager may not exist yet, so the click does nothing in that case.
        if (activity.viewPager != null) {
            // Index 1 is the second page; it only works if the pager holds at least two pages.
            activity.viewPager.setCurrentItem(1, true);
        }
    }
}
