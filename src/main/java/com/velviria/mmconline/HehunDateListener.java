/*
 * Receives the date picked in a lunar/solar date-time view and copies it into the fragment's
 * female birth fields. Those fields are the calendar-type flag, the calendar itself set to the
 * whole hour, and the visible birth text.
 */
package com.velviria.mmconline;

import java.util.Calendar;

import oms.mmc.widget.DateTimeSetListener;
import oms.mmc.widget.LunarDateTimeView;

final class HehunDateListener implements DateTimeSetListener {
	final OnLineMeaHehunFragment fragment;

	HehunDateListener(OnLineMeaHehunFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onDateTimeSet(LunarDateTimeView view, int dateType, int year,
			int month, int day, int hour, String dateText, boolean solar) {
		// The flag is the inverse of solar, so a lunar pick sets femaleLunar to true.
		if (solar) {
			this.fragment.femaleLunar = false;
		} else {
			this.fragment.femaleLunar = true;
		}

		fragment.femaleCalendar.set(Calendar.YEAR, year);
		// The picker reports months from 1 while Calendar counts from 0, so a picked March (3) is
		// stored as 2.
		fragment.femaleCalendar.set(Calendar.MONTH, month - 1);
		fragment.femaleCalendar.set(Calendar.DAY_OF_MONTH, day);
		fragment.femaleCalendar.set(Calendar.HOUR_OF_DAY, hour);
		// Minutes and smaller fields are zeroed so no leftover value from the calendar's earlier
		// state survives.
		fragment.femaleCalendar.set(Calendar.MINUTE, 0);
		fragment.femaleCalendar.set(Calendar.SECOND, 0);
		fragment.femaleCalendar.set(Calendar.MILLISECOND, 0);
		fragment.femaleBirthView.setText(dateText);
	}
}
