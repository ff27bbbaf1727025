/*
 * Handles the intro dialog's "more" button by cancelling the dialog and then starting
 * BaziXuetangActivity from the dialog's context.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs;

import android.content.Intent;
import android.view.View;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.BaziXuetangActivity;

final class MoreClickListener implements View.OnClickListener {

    final BaziIntroDialog dialog;

    MoreClickListener(BaziIntroDialog baziintrodialog) {

        dialog = baziintrodialog;

    }

    public final void onClick(View view) {

        dialog.cancel();

        // The context was stored when the dialog was built, so it can still be used after cancel.
        Intent intent = new Intent(dialog.context, BaziXuetangActivity.class);

        dialog.context.startActivity(intent);

    }

}
