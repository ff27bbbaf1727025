/*
 * Handles the date dialog's three buttons. The lunar and solar buttons reset the picker to type 1
 * or 0 while keeping its current fields. Confirm dismisses the dialog, builds a display string and
 * passes the values to the dialog's OnDatePickedListener. For type 1 the date is first converted
 * to solar year, month and day through CalendarUtil, while the description keeps the lunar text.
 */
package intro;

import android.content.Context;
import android.view.View;

import java.util.Calendar;

import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;

final class DatePickerClickListener implements View.OnClickListener {
	final DatePickerDialog dialog;
	
    DatePickerClickListener(DatePickerDialog datePickerDialog) {
        dialog = datePickerDialog;
    }

    @Override
    public final void onClick(View view) {
    	if (view.getId() == R.id.fy_fu_dialog_picker_lunar) {
    		dialog.picker.setDate(1, dialog.picker.getYear(),
    				dialog.picker.getMonthOfYear(), dialog.picker.getDayOfMonth(), dialog.picker.getHourOfDay());
    	} else if (view.getId() == R.id.fy_fu_dialog_picker_solar) {
    		dialog.picker.setDate(0, dialog.picker.getYear(),
    				dialog.picker.getMonthOfYear(), dialog.picker.getDayOfMonth(), dialog.picker.getHourOfDay());
    	} else if (view.getId() == R.id.fy_fu_dialog_picker_confirm) {
    		String desc = null;
    		dialog.dismiss();

    		int naliType = dialog.picker.getType();
    		int year = dialog.picker.getYear();
    		int month = dialog.picker.getMonthOfYear();
    		int day = dialog.picker.getDayOfMonth();
    		int hour = dialog.picker.getHourOfDay();

    		if (naliType == 0) {
    			Context context = dialog.getContext();
    			int format = oms.mmc.R.string.oms_mmc_date_calendar_format;
    			// Months 1 to 12 take their name from index month - 1; any other value gives an
    			// empty month name.
    			String monthstr = (month > 0 && month <= 12) ? context.getResources().getStringArray(oms.mmc.R.array.oms_mmc_calendar_month)[month - 1]
    					: "";
    			String daystr = String.valueOf(day);
    			desc = context.getString(format, year, monthstr, daystr);
    			
    		} else if (naliType == 1) {
    			int leap = CalendarUtil.getLeapMonth(year);
    			// The picker counts a leap month as its own position right after the month it
    			// repeats. Example: leap = 4 makes picker month 5 the leap fourth month (useMonth
    			// 4, named from the leap array) and picker month 6 the regular fifth. With leap =
    			// 0 the month is used as is.
    			boolean loop = leap > 0 && month == leap + 1;

    			DatePickerDialog datePickerDialog = dialog;
    			boolean useLoop = (leap == 0) ? false : month == leap + 1;
    			int useMonth = (leap == 0) ? month : (month > leap) ? month - 1
    					: month;

    			Context context = datePickerDialog.getContext();
    			String monthStr = null;
    			if (useLoop) {
    				monthStr = context.getResources().getStringArray(oms.mmc.R.array.oms_mmc_leap_month)[useMonth - 1];
    			} else {
    				monthStr = context.getResources()
    						.getStringArray(oms.mmc.R.array.oms_mmc_lunar_month)[useMonth - 1];
    			}
    			String dayStr = context.getResources()
    					.getStringArray(oms.mmc.R.array.oms_mmc_lunar_day)[day - 1];
    			desc = context.getString(oms.mmc.R.string.oms_mmc_date_lunar_format,
    					year, monthStr, dayStr);
    			int monthMoon = (leap == 0) ? month
    					: (month > leap) ? month - 1 : month;
    			// A leap month is passed to lunarToSolar as monthMoon + 12, for example 16 for the
    			// leap fourth month.
    			int monthSolar = loop ? monthMoon + 12 : monthMoon;
    			Calendar solarCal = CalendarUtil.lunarToSolar(year, monthSolar, day);
    			year = solarCal.get(Calendar.YEAR);
    			month = solarCal.get(Calendar.MONTH) + 1;
    			day = solarCal.get(Calendar.DAY_OF_MONTH);
    			// Only the lunar path rounds odd hours up, for example 13 becomes 14.
    			if (hour % 2 != 0) { // 奇数
    				hour++;
    			}
    		}
    		// For any type other than 0 and 1, desc stays null and the raw picker values are
    		// passed on.
    		this.dialog.listener.onDatePicked(naliType, year, month, day, hour, desc);
    		
    	}
    	return;
    }
}
