package oms.mmc.app.almanac.ui;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import java.util.Calendar;

import oms.mmc.app.almanac.AlmanacData;
import oms.mmc.app.almanac.AlmanacManager;

/**
 * Background loader for a single day's almanac data, taken from the given manager.
 */
final class DayLoader extends AsyncTaskLoader<AlmanacData> {
    AlmanacData almanacDay;
    AlmanacManager provider;
    Calendar date;

    public DayLoader(Context context, AlmanacManager provider, Calendar date) {
        super(context);
        this.provider = provider;
        this.date = date;
    }

    @Override
    public AlmanacData loadInBackground() {
        // The result is cached so onStartLoading() can tell whether a load has already happened.
        almanacDay = provider.getDayAlmanac(date);
        return almanacDay;
    }

    @Override
    protected void onStartLoading() {
        // forceLoad() is called only while no result is cached.
        if (almanacDay == null) {
            forceLoad();
        }
    }
}
