/*
 * Receives a picked constellation index, stores it in the tomorrow fragment and calls initData to
 * reload for it.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

final class TomorrowSelectListener implements OnConstellationSelectedListener {
    final XingZuoTomorrowFragment fragment;

    TomorrowSelectListener(XingZuoTomorrowFragment f) {
        this.fragment = f;
    }

    public final void onConstellationSelected(int paramInt) {
        this.fragment.constellation = paramInt;
        this.fragment.initData();
    }
}
