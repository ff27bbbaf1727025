/*
 * Receives the female date chosen in the picker and copies it into the start fragment. The display
 * text replaces the hint on the female date button, which marks the date as chosen for onClick.
 * The fields and a Calendar built from the values are what the request and duplicate check read.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun;

import java.util.Calendar;

import oms.mmc.widget.DateSetListener;
import oms.mmc.widget.LunarDateTimeView;

final class FemaleDateSetListener implements DateSetListener {
    final BazihehunStartFragment owner;

    FemaleDateSetListener(BazihehunStartFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onDateSet(LunarDateTimeView picker, int type, int year, int month, int day, int hour, String display) {
        owner.femaleDateButton.setText(display);
        owner.femaleCalendarType = type;
        owner.femaleYear = year;
        owner.femaleMonth = month;
        owner.femaleDay = day;
        owner.femaleHour = hour;
        owner.femaleCalendar = Calendar.getInstance();
        // The picker's month is 1-based, so month 5 becomes Calendar.MAY (value 4). Minutes and
        // seconds are zeroed, while milliseconds keep the value from Calendar.getInstance().
        owner.femaleCalendar.set(year, month - 1, day, hour, 0, 0);
    }
}
