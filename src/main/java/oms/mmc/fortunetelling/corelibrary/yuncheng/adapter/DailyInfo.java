/*
 * Holds one parsed daily entry's icon, url and title, together with the adapter that created it.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

final class DailyInfo {
    public String icon;
    public String url;
    public String title;

    final DailyAdapter adapter;

    DailyInfo(DailyAdapter adapter) {
        this.adapter = adapter;
    }
}
