/*
 * Dismisses the history dialog when its close button is pressed. The dismissal runs the
 * HistoryDialogDismissListener that HistoryAdapter installs, which closes the cursor and the
 * database helper.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    final HistoryDialogClickListener parent;
    final AlertDialog dialog;

	DialogDismissClickListener(HistoryDialogClickListener parent, AlertDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
    public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
