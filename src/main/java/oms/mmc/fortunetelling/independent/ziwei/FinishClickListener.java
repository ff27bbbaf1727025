/*
 * Click handler that finishes the choice activity, closing that screen whenever the bound view is
 * tapped.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    final ChoiceActivity activity;

    FinishClickListener(ChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
