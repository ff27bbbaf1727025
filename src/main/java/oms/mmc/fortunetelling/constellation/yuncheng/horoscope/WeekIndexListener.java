package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

/**
 * Stores the picked constellation index, then reloads the week data for it.
 */
final class WeekIndexListener implements OnConstellationSelectedListener {
    final XingZuoWeekFragment fragment;

    WeekIndexListener(XingZuoWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConstellationSelected(int index) {
        // Set before initData so the request and cache key use the new index.
        this.fragment.constellation = index;
        this.fragment.initData();
    }
}
