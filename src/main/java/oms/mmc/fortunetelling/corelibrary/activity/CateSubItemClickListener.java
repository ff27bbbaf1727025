/*
 * Handles a row's action button: it stores the plugin id as opened in the activity's preferences,
 * hides the new badge, and opens the plugin.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;

final class CateSubItemClickListener implements View.OnClickListener {
    final PlugAppInfo item;
    final TextView newBadge;
    final CateListAdapter adapter;

    CateSubItemClickListener(CateListAdapter adapter, PlugAppInfo item, TextView newBadge) {
        this.adapter = adapter;
        this.item = item;
        this.newBadge = newBadge;
    }

    @Override
    public final void onClick(View v) {
        // apply writes the flag asynchronously, unlike the commit used when the whole row is
        // tapped.
        adapter.activity.prefs.edit().putBoolean(item.id + "", true).apply();
        newBadge.setVisibility(View.INVISIBLE);
        adapter.activity.openPlugin(item);
    }
}
