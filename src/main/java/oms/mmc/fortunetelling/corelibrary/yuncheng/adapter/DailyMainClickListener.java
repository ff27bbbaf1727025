/*
 * Opens the main daily entry's url through the adapter's openWebPage with an empty title; it is
 * attached only to the main image.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.view.View;

final class DailyMainClickListener implements View.OnClickListener {
    final DailyAdapter adapter;
    final DailyInfo item;

    DailyMainClickListener(DailyAdapter adapter, DailyInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.openWebPage(item.url, "");
    }
}
