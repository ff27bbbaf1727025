/*
 * Copies the date picked in the lunar date-time view into the activity's calendar and shows the
 * picker's text in birthdayView; AddPersonClickListener later reads this calendar's time.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import java.util.Calendar;

import oms.mmc.widget.DateSetListener;
import oms.mmc.widget.LunarDateTimeView;

final class LunarDateChangeListener implements DateSetListener {
	final PersonManagerActivity activity;

	LunarDateChangeListener(PersonManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(LunarDateTimeView lunarDateTimeView, int calendarType, int year, int month, int day,
								int hour, String str) {
		activity.calendar.set(Calendar.YEAR, year);
		// Calendar months count from zero, while the picker's month counts from one, so picker
		// month 3 becomes Calendar.MONTH 2.
		activity.calendar.set(Calendar.MONTH, month - 1);
		activity.calendar.set(Calendar.DAY_OF_MONTH, day);
		activity.calendar.set(Calendar.HOUR_OF_DAY, hour);
		// Minutes, seconds and milliseconds are set to 0, so nothing left from before stays in
		// the time.
		activity.calendar.set(Calendar.MINUTE, 0);
		activity.calendar.set(Calendar.SECOND, 0);
		activity.calendar.set(Calendar.MILLISECOND, 0);
		// The text shown is the picker's own string, not one formatted from the calendar, so the
		// two stay in step only through this method.
		activity.birthdayView.setText(str);
	}
}
