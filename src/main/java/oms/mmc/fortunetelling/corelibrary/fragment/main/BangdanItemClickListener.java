/*
 * Responds to a tap on a list row by looking up the entry at that position in the fragment's items
 * and opening it through PluginAppController using its action type and target.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.view.View;
import android.widget.AdapterView;

import oms.mmc.fortunetelling.corelibrary.bean.BangDanEntity;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;

final class BangdanItemClickListener implements AdapterView.OnItemClickListener {
    final bangdanFragment fragment;

    BangdanItemClickListener(bangdanFragment bangdanFragment) {
        this.fragment = bangdanFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The position indexes items directly, so items must be the same list the adapter shows.
        BangDanEntity.DataBean.AppData appData = this.fragment.items.get(i);
        PluginAppController.openPluginByType(this.fragment.getActivity(), appData.getAction_type(), appData.getTarget());
    }
}
