/*
 * Click handler that ChoiceActivity attaches to the guide tip layout, so tapping the tip dismisses
 * the highlight overlay.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters;

import android.view.View;

import oms.mmc.lib_highlight.HighLightView;

final class HighLightClickListener implements View.OnClickListener {
    final ChoiceActivity activity;
    final HighLightView highlightView;

    HighLightClickListener(ChoiceActivity activity, final HighLightView highLightView) {
        this.activity = activity;
        this.highlightView = highLightView;
    }

    @Override
    public final void onClick(View v) {
        highlightView.dismiss();
    }
}
