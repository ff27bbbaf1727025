/*
 * Opens one sub-entry's url through the adapter's openWebPage with an empty title; each inflated
 * sub-view gets its own instance.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.view.View;

final class DailySubClickListener implements View.OnClickListener {
    final DailyAdapter adapter;
    final DailyInfo item;

    DailySubClickListener(DailyAdapter adapter, DailyInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.openWebPage(item.url, "");
    }
}
