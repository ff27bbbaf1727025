/*
 * Click listener that shows the date picker dialog it was built with; the activity reference it
 * holds is not read in onClick.
 */
package oms.mmc.fortune;

import android.view.View;

import intro.DatePickerDialog;

final class ShowDialogClickListener implements View.OnClickListener {
    final FyLingFuActivity activity;
    final DatePickerDialog dialog;

    ShowDialogClickListener(FyLingFuActivity fyLingFuActivity, DatePickerDialog datePickerDialog) {
        this.activity = fyLingFuActivity;
        this.dialog = datePickerDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.show();
    }
}
