/*
 * Receives a picked constellation index, stores it in the month fragment and reloads that
 * fragment's data for the new index.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

final class MonthSelectListener implements OnConstellationSelectedListener {
    final XingZuoMonthFragment fragment;

    MonthSelectListener(XingZuoMonthFragment f) {
        this.fragment = f;
    }

    public final void onConstellationSelected(int paramInt) {
        this.fragment.constellation = paramInt;
        this.fragment.initData();
    }
}
