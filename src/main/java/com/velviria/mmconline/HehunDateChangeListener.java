/*
 * Date-picker callback that copies a picked birth date and hour into the hehun fragment's male
 * fields: the lunar flag, the male calendar and the male birth text.
 */
package com.velviria.mmconline;

import java.util.Calendar;

import oms.mmc.util.DateTextUtils;
import oms.mmc.widget.DateTimeSetListener;
import oms.mmc.widget.LunarDateTimeView;

final class HehunDateChangeListener implements DateTimeSetListener {
	
	final OnLineMeaHehunFragment fragment;
	
	HehunDateChangeListener(OnLineMeaHehunFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onDateTimeSet(LunarDateTimeView view, int outDate, int year, int month, int day, int hour, String desc, boolean complete) {
		// The lunar flag is the inverse of complete: complete true stores false, and false stores
		// true.
		if (complete) {
			fragment.maleLunar = false;
		} else {
			fragment.maleLunar = true;
		}
		fragment.maleCalendar.set(Calendar.YEAR, year);
		// The picker's month is 1-based and Calendar's is 0-based, so month 3 becomes
		// Calendar.MONTH 2, which is March.
		fragment.maleCalendar.set(Calendar.MONTH, month - 1);
		fragment.maleCalendar.set(Calendar.DAY_OF_MONTH, day);
		fragment.maleCalendar.set(Calendar.HOUR_OF_DAY, hour);
		// Minutes, seconds and milliseconds are zeroed so the stored time carries only the picked
		// hour.
		fragment.maleCalendar.set(Calendar.MINUTE, 0);
		fragment.maleCalendar.set(Calendar.SECOND, 0);
		fragment.maleCalendar.set(Calendar.MILLISECOND, 0);
		
		String maleDate = DateTextUtils.getDateText(fragment.getActivity(), year, month, day, hour);
		fragment.maleBirthView.setText(maleDate);
	}
}
