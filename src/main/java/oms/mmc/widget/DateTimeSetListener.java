/*
 * Like DateSetListener, but it also reports whether the hour was chosen as accurate.
 */
package oms.mmc.widget;

public abstract interface DateTimeSetListener extends DateCallback {
	public abstract void onDateTimeSet(LunarDateTimeView view, int year2, int year, int month, int day, int time, String date, boolean accurateHour);
}
