/*
 * Click handler that dismisses the highlight overlay it was built with, whichever view was tapped.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.view.View;

import oms.mmc.lib_highlight.HighLightView;

final class HighlightDismissListener implements View.OnClickListener {

    final ChoiceActivity activity;
    final HighLightView view;

    HighlightDismissListener(ChoiceActivity activity, HighLightView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.dismiss();
    }
}
