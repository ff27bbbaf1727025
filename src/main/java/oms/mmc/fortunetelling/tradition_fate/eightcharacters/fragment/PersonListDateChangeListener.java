/*
 * Copies a date and hour picked in a LunarDateTimeView into the fragment's shared calendar and
 * shows the formatted text. It also records the show flag, which PersonListSaveClickListener later
 * reads when it saves a person.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import java.util.Calendar;

import oms.mmc.widget.DateTimeSetListener;
import oms.mmc.widget.LunarDateTimeView;

final class PersonListDateChangeListener implements DateTimeSetListener {
    PersonListDateChangeListener(final PersonListMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateTimeSet(final LunarDateTimeView lunarDateTimeView, final int type, final int year,
                                    final int month, final int day, final int hour, final String dateTime, final boolean show) {
        fragment.calendar.set(Calendar.YEAR, year);
        // Calendar months start at zero, so a picked month of 3 becomes 2, which Calendar treats
        // as March.
        fragment.calendar.set(Calendar.MONTH, month - 1);
        fragment.calendar.set(Calendar.DAY_OF_MONTH, day);
        fragment.calendar.set(Calendar.HOUR_OF_DAY, hour);
        // Minutes, seconds and milliseconds are zeroed.
        fragment.calendar.set(Calendar.MINUTE, 0);
        fragment.calendar.set(Calendar.SECOND, 0);
        fragment.calendar.set(Calendar.MILLISECOND, 0);
        fragment.birthdayText.setText(dateTime);
        // Stores the inverse of show; the save listener writes this value as the person's
        // "isUnknownTime" entry.
        fragment.isReady = !show;

    }

    private final PersonListMainFragment fragment;
}
