/*
 * Releases the history list's resources when its dialog is dismissed. It closes the adapter's
 * current cursor and then the helper that produced it.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.content.DialogInterface;

final class HistoryDialogDismissListener implements DialogInterface.OnDismissListener {
    final HistoryAdapter adapter;

	HistoryDialogDismissListener(HistoryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
    public final void onDismiss(DialogInterface dialog) {
		this.adapter.cursor.close();
		this.adapter.helper.close();
	}
}
