/*
 * Runs the search when all three choice buttons have text, and otherwise shows a prompt toast. The
 * results replace the adapter's timestamps so the existing list view redraws.
 */
package oms.mmc.fortunetelling.tools.zeri.fragment;

import android.view.View;
import android.widget.Toast;

import java.util.List;

import oms.mmc.fortunetelling.tools.zeri.adapter.TimeAdapter;
import oms.mmc.fortunetelling.tools.zeri.util.AlmanacUtil;
import oms.mmc.lingji.plug.R;

final class SearchClickListener implements View.OnClickListener {

	final JiriChaxunFragment fragment;
	
	SearchClickListener(JiriChaxunFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		// An empty button text means that choice has not been made yet.
		if (fragment.startDateButton.getText().equals("") || fragment.zhouqiButton.getText().equals("")
				|| fragment.shixiangButton.getText().equals("")) {
			Toast.makeText(fragment.getActivity(), R.string.zeri_tishi_of_input, Toast.LENGTH_LONG).show();
		} else {
			fragment.resultDates = AlmanacUtil.findMatchingDates(fragment.getActivity(), fragment.startDate, fragment.isYi, fragment.shixiang, fragment.zhouqiIndex);
			TimeAdapter timeAdapter =  fragment.adapter;
			List<Long> dates = fragment.resultDates;
			// Clearing and refilling the adapter's own list keeps the adapter set on the ListView
			// in use.
			timeAdapter.timestamps.clear();
			timeAdapter.timestamps.addAll(dates);
			timeAdapter.notifyDataSetChanged();
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
