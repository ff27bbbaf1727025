/*
 * Click handler on the expand tip. It flips the outer adapter's `expanded` flag and reruns
 * `refreshRecent`, so the grid switches between its first 8 items and up to 20.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.view.View;

final class ExpandClickListener implements View.OnClickListener {
    final RecentUsedAdapter outerAdapter;
    final RecentViewHolder holder;

    ExpandClickListener(RecentUsedAdapter recentUsedAdapter, RecentViewHolder h) {
        outerAdapter = recentUsedAdapter;
        holder = h;
    }

    @Override
    public void onClick(View v) {
        outerAdapter.expanded = !outerAdapter.expanded;
        outerAdapter.refreshRecent(outerAdapter.expanded, holder);
    }
}
