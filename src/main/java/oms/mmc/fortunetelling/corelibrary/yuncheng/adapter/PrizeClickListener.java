/*
 * Handles a tap on the prize icon: it logs an analytics event, opens plugin type 1 with the
 * adapter's prizeUrl, records the day of the click, and hides the icon.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;

final class PrizeClickListener implements View.OnClickListener {
    final YunShiAdapter adapter;
    final AppSettings config;
    final String prizeTime;
    final YunShiViewHolder viewHolder;

    PrizeClickListener(YunShiAdapter adapter, AppSettings settings, String time, YunShiViewHolder holder) {
        this.adapter = adapter;
        this.config = settings;
        this.prizeTime = time;
        this.viewHolder = holder;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.activity, "prize_entry", "个人运程入口");
        PluginAppController.openPluginByType(adapter.activity, 1, adapter.prizeUrl);

        // Saving the bind-time date string under lj_key_newyear_prize_time makes later
        // YunShiAdapter binds on the same day hide the icon.
        config.prefs.edit().putString("lj_key_newyear_prize_time", prizeTime).apply();
        viewHolder.prizeEntry.clearAnimation();
        // The animation started during bind is cleared first, then the icon is removed from
        // layout.
        viewHolder.prizeEntry.setVisibility(View.GONE);
    }
}
