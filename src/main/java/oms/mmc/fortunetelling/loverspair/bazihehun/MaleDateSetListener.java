/*
 * Receives the male date chosen in the picker and copies it into the start fragment. The display
 * text replaces the hint on the male date button, which marks the date as chosen for onClick. The
 * fields and a Calendar built from the values are what the request and duplicate check read.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun;

import java.util.Calendar;

import oms.mmc.widget.DateSetListener;
import oms.mmc.widget.LunarDateTimeView;

final class MaleDateSetListener implements DateSetListener {
    final BazihehunStartFragment owner;

    MaleDateSetListener(BazihehunStartFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onDateSet(LunarDateTimeView picker, int type, int year, int month, int day, int hour, String display) {
        owner.maleDateButton.setText(display);
        owner.maleCalendarType = type;
        owner.maleYear = year;
        owner.maleMonth = month;
        owner.maleDay = day;
        owner.maleHour = hour;
        owner.maleCalendar = Calendar.getInstance();
        // The month is made 0-based, so picker month 12 becomes Calendar.DECEMBER (11). The time
        // is set on the hour with zero minutes and seconds.
        owner.maleCalendar.set(year, month - 1, day, hour, 0, 0);
    }
}
