/*
 * Content observer on the recent-use history. On any change it reruns `refreshRecent` with the
 * adapter's current `expanded` state, and callbacks arrive on the handler passed in.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.database.ContentObserver;
import android.os.Handler;

import com.velviria.core.log.Logger;

final class RecentDataObserver extends ContentObserver {
    final RecentUsedAdapter outerAdapter;
    final RecentViewHolder holder;

    RecentDataObserver(RecentUsedAdapter recentUsedAdapter, Handler handler, RecentViewHolder h) {
        super(handler);
        outerAdapter = recentUsedAdapter;
        holder = h;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (Logger.enabled) {
            Logger.log("Lingji", "最近使用数据有变");
        }
        outerAdapter.refreshRecent(outerAdapter.expanded, holder);
    }
}
