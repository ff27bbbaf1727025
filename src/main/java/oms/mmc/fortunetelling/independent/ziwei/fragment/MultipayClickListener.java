/*
 * Forwards a click to the detail activity, which shows its multi-payment dialog; the fragment
 * reference is kept but not read here.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.MingPanAnalysisDetailActivity;

final class MultipayClickListener implements View.OnClickListener {
    final AnalysisDaShiFragment fragment;
    final MingPanAnalysisDetailActivity activity;

    MultipayClickListener(AnalysisDaShiFragment fragment, MingPanAnalysisDetailActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showMultipayDialog();
    }
}
