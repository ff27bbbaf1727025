/*
 * Back button handler for the re-wish screen that calls the activity's onBackPressed, so it
 * matches the system back key.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

final class ReWishBackListener implements View.OnClickListener {
    final ReWishActivity activity;

    ReWishBackListener(ReWishActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
