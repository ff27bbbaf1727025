/*
 * Forwards every click to the owning CreditActivity's goBack, so the back behaviour stays in the
 * activity.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

final class CreditBackClickListener implements View.OnClickListener {
    final CreditActivity activity;

    CreditBackClickListener(CreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.goBack();
    }
}
