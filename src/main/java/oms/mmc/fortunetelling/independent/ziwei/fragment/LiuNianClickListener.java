/*
 * On click, asks the yearly fragment to open the detail page for the year it currently shows.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.view.View;

final class LiuNianClickListener implements View.OnClickListener {
    final LiuNianFragment fragment;

    LiuNianClickListener(LiuNianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.openYearPage(this.fragment.currentYear);
    }
}
