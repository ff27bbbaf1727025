/*
 * Closes the guide by popping the top entry off the hosting fragment manager's back stack when the
 * view is clicked.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.view.View;

final class GuideBackClickListener implements View.OnClickListener {
    final GuideFragment fragment;

    GuideBackClickListener(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.getFragmentManager().popBackStack();
    }
}
