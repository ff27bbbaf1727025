/*
 * Copies a date picked in the LunarDateTimeView into perfectionUserInfoActivity. It stores the
 * year, resets birthCalendar to the picked day and hour, shows the picker's date string in
 * birthdayView and marks the birth as chosen. When logging is on, it logs the values and the
 * resulting millis.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import com.velviria.core.log.Logger;

import java.util.Calendar;

import oms.mmc.widget.DateSetListener;
import oms.mmc.widget.LunarDateTimeView;

final class BirthDateChangeListener implements DateSetListener {

    BirthDateChangeListener(perfectionUserInfoActivity context) {
        activity = context;
    }

    @Override
    public final void onDateSet(LunarDateTimeView datetimeview, int i, int year, int monthOfYear, int dayOfMonth, int hour, String date) {
        activity.year = year;
        activity.birthCalendar.set(Calendar.YEAR, year);
        // Picker months start at 1 but Calendar.MONTH starts at 0, so a picked month of 3 is
        // stored as 2, which is March.
        activity.birthCalendar.set(Calendar.MONTH, monthOfYear - 1);
        activity.birthCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        activity.birthCalendar.set(Calendar.HOUR_OF_DAY, hour);
        // Zeroing the smaller fields keeps leftover minutes, seconds or millis in birthCalendar
        // out of the stored time.
        activity.birthCalendar.set(Calendar.MINUTE, 0);
        activity.birthCalendar.set(Calendar.SECOND, 0);
        activity.birthCalendar.set(Calendar.MILLISECOND, 0);
        activity.birthdayView.setText(date);
        perfectionUserInfoActivity.markBirthChosen(activity);
        if (Logger.enabled) {
            Logger.log("Lingji", "year：" + year + "monthOfYear：" + monthOfYear + "dayOfMonth：" + dayOfMonth + "hour：" + hour);
            Logger.log("Lingji", "出生时间字符串：" + date);
            Logger.log("Lingji", "上传出生时间字符串：" + activity.birthCalendar.getTimeInMillis());
        }
    }

    final perfectionUserInfoActivity activity;
}
