/*
 * Holds lunar date fields that package code reads and writes directly. Construction records the
 * current time and its lunar form as lunarToday. The other fields keep Java defaults, null or 0,
 * until something assigns them.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Context;

import java.util.Calendar;

import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

public final class LunarCalendarState {

    public LunarCalendarState(Context context) {
        this.context = context;
        calendar = Calendar.getInstance();
        lunarToday = CalendarUtil.solarToLunar(calendar);
    }

    String label;
    int lunarYear;
    int lunarMonth;
    int lunarDay;
    int hourIndex;
    int minuteIndex;
    int secondIndex;
    Calendar calendar;
    Lunar lunarDate;
    Lunar lunarToday;
    Context context;
}
