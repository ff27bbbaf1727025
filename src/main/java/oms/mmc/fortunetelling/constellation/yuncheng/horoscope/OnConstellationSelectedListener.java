/*
 * Callback that receives the constellation index chosen in the picker dialog.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

public abstract interface OnConstellationSelectedListener {
    public abstract void onConstellationSelected(int paramInt);
}
