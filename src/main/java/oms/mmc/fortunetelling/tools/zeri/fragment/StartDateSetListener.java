/*
 * Receives the date chosen in the lunar popup, stores it as the fragment's start date and shows
 * the popup's date text on the start-date button.
 */
package oms.mmc.fortunetelling.tools.zeri.fragment;

import java.util.Calendar;

import oms.mmc.widget.DateSetListener;
import oms.mmc.widget.LunarDateTimeView;

final class StartDateSetListener implements DateSetListener {
	final JiriChaxunFragment fragment;
	
	StartDateSetListener(JiriChaxunFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onDateSet(LunarDateTimeView dp, int actionStep, int year, int month, int day, int hourOfDay, String date) {
		Calendar c = Calendar.getInstance();
		// Subtracts one to fit Calendar's zero-based months and zeroes the minutes and seconds.
		c.set(year, month - 1, day, hourOfDay, 0, 0);
		fragment.startDate = c;
		fragment.startDateButton.setText(date);
	}
}
