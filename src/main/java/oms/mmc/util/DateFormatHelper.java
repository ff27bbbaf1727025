/*
 * Formats a date through a string resource, taking the month name from a resource array and
 * passing day as text and week as an int.
 */
package oms.mmc.util;

import android.content.Context;

import oms.mmc.R;

public final class DateFormatHelper {

	public static String formatDate(Context context, int year, int month,
			int day, int week) {
		String mont = "";
		String day2 = String.valueOf(day);
		// Months 1 to 12 map to array index month - 1, so 3 reads element 2; any other month
		// leaves the month text empty.
		if (month > 0 && month <= 12) {
			mont = context.getResources().getStringArray(
					R.array.oms_mmc_calendar_month)[month - 1];
		}
		return context.getString(R.string.oms_mmc_date_calendar_format2, year,
				mont, day2, week);

	}

}
