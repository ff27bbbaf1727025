/*
 * Loads one month's almanac days off the main thread and returns them in a MonthData with their
 * year and month. The year and month are copied from the calendar when the loader is built, so
 * later changes to that calendar don't reach this loader.
 */
package oms.mmc.app.almanac.ui;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import java.util.Calendar;
import java.util.List;

import oms.mmc.app.almanac.AlmanacData;
import oms.mmc.app.almanac.AlmanacManager;

final class MonthLoader extends AsyncTaskLoader<MonthData> {
    AlmanacManager provider;
    int year;
    int month;
    MonthData monthData;

    public MonthLoader(Context context, AlmanacManager provider, Calendar calendar) {
        super(context);
        this.provider = provider;
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March becomes 3, the 1-based form used throughout these
        // files.
        month = calendar.get(Calendar.MONTH) + 1;
    }

    @Override
    public MonthData loadInBackground() {
        List<AlmanacData> days = provider.getMonthAlmanac(year, month);
        // Kept in a field so that onStartLoading skips a second load once a result exists.
        monthData = new MonthData();
        monthData.days = days;
        monthData.year = year;
        monthData.month = month;
        return monthData;
    }

    @Override
    protected void onStartLoading() {
        // forceLoad() is called only while no result is cached.
        if (monthData == null) {
            forceLoad();
        }
    }
}
