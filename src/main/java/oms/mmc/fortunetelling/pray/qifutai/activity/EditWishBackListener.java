/*
 * Click handler that sends a view tap to the edit-wish screen's back handling, so the tap behaves
 * like the system back key.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

final class EditWishBackListener implements View.OnClickListener {
    final EditWishActivity activity;

    EditWishBackListener(EditWishActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
