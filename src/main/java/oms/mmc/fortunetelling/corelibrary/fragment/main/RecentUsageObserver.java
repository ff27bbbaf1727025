/*
 * Rebuilds the yuncheng fragment's card list when the observed recent-usage data changes; onChange
 * is delivered on the handler given at construction.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.database.ContentObserver;
import android.os.Handler;

import com.velviria.core.log.Logger;

import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;

final class RecentUsageObserver extends ContentObserver {
    final YunchengFragment fragment;

    RecentUsageObserver(YunchengFragment yunchengFragment, Handler handler) {
        super(handler);
        this.fragment = yunchengFragment;
    }

    @Override
    public final void onChange(boolean z) {
        super.onChange(z);
        if (Logger.enabled) {
            Logger.log("Lingji", "最近使用数据有变");
        }
        // With no plugins, the list is rebuilt only if the adapter exists. With plugins, it is
        // rebuilt only while hasHistory is false, and that branch assumes the adapter is already
        // set.
        if (PluginAppController.getPlugins().size() <= 0) {
            if (this.fragment.adapter != null) {
                this.fragment.adapter.setData(this.fragment.buildCardList());
            }
        } else if (!this.fragment.hasHistory) {
            this.fragment.adapter.setData(this.fragment.buildCardList());
        }
    }
}
