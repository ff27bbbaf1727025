/*
 * Opens an AnalysisDialog for the date in the tapped result row and keeps the dialog in the
 * fragment's detailDialog field.
 */
package oms.mmc.fortunetelling.tools.zeri.fragment;

import android.view.View;
import android.widget.AdapterView;

import java.util.Calendar;

import oms.mmc.fortunetelling.tools.zeri.dialog.AnalysisDialog;

final class ResultItemClickListener implements AdapterView.OnItemClickListener {
	
	final JiriChaxunFragment fragment;
	
	ResultItemClickListener(JiriChaxunFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each list item is a millisecond timestamp, which is turned back into a Calendar for the
		// dialog.
		Long mills = (Long) parent.getItemAtPosition(position);
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(mills);
		fragment.detailDialog = new AnalysisDialog(fragment.getActivity(), c);
		fragment.detailDialog.show();
	}
}
