/*
 * Opens the history dialog from EntryFragment. It inflates the layout, sizes the list, wires the
 * close button, and attaches a HistoryAdapter that reads the saved readings.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import oms.mmc.lingji.plug.R;

final class HistoryDialogClickListener implements View.OnClickListener {
    final EntryFragment fragment;

	HistoryDialogClickListener(EntryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public final void onClick(View v) {
		AlertDialog dialog = new AlertDialog.Builder(this.fragment.getActivity()).create();
		LinearLayout layout = (LinearLayout) this.fragment.getActivity().getLayoutInflater().inflate(                R.layout.zyyc_history_dialog,
				null);
		ListView listView = (ListView) layout.findViewById(R.id.lv_history);
		// Integer math gives three fifths of the display height: on a 1920 px display, 1920/5 is
		// 384, and times 3 gives 1152 px.
		listView.getLayoutParams().height = (this.fragment.getActivity().getWindowManager().getDefaultDisplay().getHeight() / 5) * 3;
		layout.updateViewLayout(listView, listView.getLayoutParams());
		layout.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(this, dialog));
		listView.setAdapter(new HistoryAdapter(this, dialog, listView));
		dialog.show();
		// The layout is set after show(), so it replaces the content the AlertDialog sets up when
		// it is first shown.
		dialog.setContentView(layout);
	}
}
