/*
 * Receives a picked constellation index, stores it in the today fragment and reloads that
 * fragment's data.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

final class TodaySelectListener implements OnConstellationSelectedListener {
    final XingZuoTodayFragment fragment;

    TodaySelectListener(XingZuoTodayFragment f) {
        this.fragment = f;
    }

    public final void onConstellationSelected(int paramInt) {
        this.fragment.constellation = paramInt;
        this.fragment.initData();
    }
}
