/*
 * Click handler on the manage label that toggles the outer adapter's `managing` flag. It swaps the
 * label text and logs an analytics event for the new state. It then pushes the flag into the grid
 * adapter's `deleteMode` and redraws the grid. The label and event for the new state are chosen
 * after the flip, so both reflect the state just entered.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.corelibrary.R;

final class ManageClickListener implements View.OnClickListener {
    final RecentUsedAdapter outerAdapter;
    final RecentViewHolder holder;

    ManageClickListener(RecentUsedAdapter recentUsedAdapter, RecentViewHolder h) {
        outerAdapter = recentUsedAdapter;
        holder = h;
    }

    @Override
    public void onClick(View v) {
        outerAdapter.managing = !outerAdapter.managing;
        if (outerAdapter.managing) {
            holder.manageText.setText(R.string.lingji_main_recent_manage_com);
            MobclickAgent.onEvent(outerAdapter.activity, "divination_recent", "完成");
        } else {
            holder.manageText.setText(R.string.lingji_main_recent_manage);
            MobclickAgent.onEvent(outerAdapter.activity, "divination_recent", "管理");
        }
        // The grid adapter only learns of the mode here; without `notifyDataSetChanged` the
        // visible cells would keep the old mode.
        outerAdapter.adapter.deleteMode = outerAdapter.managing;
        outerAdapter.adapter.notifyDataSetChanged();
    }
}
