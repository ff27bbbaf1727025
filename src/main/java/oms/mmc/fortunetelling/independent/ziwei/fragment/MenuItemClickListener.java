/*
 * Maps a clicked menu row to a tab index through the fragment and opens that analysis detail. Rows
 * that map to -1 do nothing.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.view.View;
import android.widget.AdapterView;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final MenuFragment fragment;

    MenuItemClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.fragment.findTabIndex(position) != -1) {
            MenuFragment.openAnalysisDetail(this.fragment, this.fragment.findTabIndex(position));
        }
    }
}
